/*
 * Declares an empty class with no fields or methods.
 */
package com.dorberix.tapp.network;

public class Test {
}
