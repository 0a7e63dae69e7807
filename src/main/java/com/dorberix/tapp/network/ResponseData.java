package com.dorberix.tapp.network;

/**
 * Generic envelope mirroring the code, msg and data keys NetUtil reads.
 */
public class ResponseData<T> {

    public int code;//  编码
    public String msg;//  信息 描述
    public T data; //  数据
}
