package com.dorberix.tapp.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The reply converter of the api calls: the reply body, plain JSON {"code","msg","data"}, as a
 * JsonObject. Only requests are encrypted (HeaderInterceptor); replies are not.
 */
public class EncryptConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != JsonObject.class) {
            // null lets Retrofit ask the next converter factory for any other type.
            return null;
        }
        return new Converter<ResponseBody, JsonObject>() {
            @Override
            public JsonObject convert(ResponseBody body) throws IOException {
                // Reads the whole body into memory. A reply that is not a JSON object throws here,
                // and the call fails with that exception.
                return JsonParser.parseString(body.string()).getAsJsonObject();
            }
        };
    }
}
