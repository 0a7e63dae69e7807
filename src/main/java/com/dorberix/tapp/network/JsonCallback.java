/*
 * Callback contract with separate methods for success, a failure message, and an error code with a
 * message for empty data.
 */
package com.dorberix.tapp.network;

public interface JsonCallback<T> {

    void onSuccess(T data);

    void onFailure(String msg);

    void OnNullData(int errorCode, String msg);
}
