/*
 * Declares an empty class with no fields or methods.
 */
package com.dorberix.tapp.toolutils;

public class Test {
}
