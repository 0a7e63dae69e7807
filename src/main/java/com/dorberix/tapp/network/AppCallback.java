/*
 * Adapts Retrofit's callback to two simpler callbacks, onResponse(msg, data) for success and
 * onError(code, msg) for failure. A call counts as successful only when the HTTP status is 200, a
 * body was parsed and the body's own code equals 1. Every other path, transport failures included,
 * ends in onError with a readable message.
 */
package com.dorberix.tapp.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AppCallback<T> implements Callback<ResponseData<T>> {

    public abstract void onResponse(String msg, T data);

    public abstract void onError(int code, String msg);


    @Override
    public void onResponse(Call<ResponseData<T>> call, Response<ResponseData<T>> response) {
        int code = response.code();
        if (code != 200) {
            // A 401 is reported with its own code and a fixed message, before any error body is
            // read.
            if (code == 401) {
                onError(code, "登录超时");
                return;
            }
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // A readable error body is reported under -999 rather than the HTTP status,
                    // with the status appended to the text, e.g. "...(+500)".
                    onError(-999, errorBody.string() + "(+" + code + ")");
                } catch (IOException e) {
                    onError(code, "服务异常(" + code + ")");
                }
            } else {
                onError(code, "网络请求失败[" + response.message() + "]" + "(" + code + ")");
            }
        } else {
            ResponseData data = response.body();
            // Reached for a 200 response that produced no converted body.
            if (data == null) {
                ResponseBody errorBody = response.errorBody();
                if (errorBody == null) {
                    onError(-999, "服务异常(null)");
                } else {
                    try {
                        onError(-999, errorBody.string());
                    } catch (IOException e) {
                        onError(-999, "服务异常(null)");
                    }
                }
            } else {
                int dataCode = data.code;
                // Application-level result: only code 1 means success; e.g. code 3 with msg "x"
                // gives onError(3, "x(3)").
                if (dataCode != 1) {
                    onError(dataCode, data.msg + "(" + dataCode + ")");
                } else {
                    // The raw ResponseData type drops the type parameter, so this cast is
                    // unchecked, and the converter decides the real type of data.
                    onResponse(data.msg, (T) data.data);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseData<T>> call, Throwable t) {
        Log.e("option", "onFailure: " + t.getMessage());
        // Network and conversion exceptions surface as -999, with the exception message in
        // brackets.
        onError(-999, "网络请求失败[" + t.getMessage() + "]");
    }


}
