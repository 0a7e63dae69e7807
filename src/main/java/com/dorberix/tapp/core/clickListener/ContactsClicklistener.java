/*
 * Callback interface whose one method receives a phone number string.
 */
package com.dorberix.tapp.core.clickListener;

public interface ContactsClicklistener {

    void ContactsClicklistener(String phonenum);
}
