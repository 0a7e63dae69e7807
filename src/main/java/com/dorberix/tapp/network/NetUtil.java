/*
 * Interprets a server JSON reply by its integer "code" and reports each unsuccessful outcome
 * through a JsonCallback. It returns true only for a success code with non-empty data. Empty-data
 * cases and a few business codes go to OnNullData with code and message, while all other codes go
 * to onFailure with the message alone.
 */
package com.dorberix.tapp.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class NetUtil {
    public static int SUCCESS = 1;                 // 成功
    public static int FAILURE = 30000001;          // 失败
    public static int PRAM_ERR = 30000003;          // 参数错误
    public static int NOT_LOGIN = 30000004;         // 未登陆
    public static int SYSTEM_ERR = 30000005;        // 系统错误
    public static int  DATE_EMPTY = 30000002;       // 数据为空
    public static int  LOGIN_OVERTIME = 30000007;     // 登陆超时
    /**
     * Has no initializer, so it holds 0 unless assigned elsewhere; a reply whose code equals its
     * value is routed to OnNullData.
     */
    public static int PASSWROD_ERROE;       // 登陆密码错误
    public static int ACCOUNT_NO_MONEY=7;


    public static boolean isSuccess(Context context, JsonObject json, JsonCallback jsonCallback){
        // Both "code" and "msg" are read before any branching, so a reply lacking either key
        // throws here instead of reaching a callback.
        int code =json.get("code").getAsInt();
        String msg =json.get("msg").getAsString();

        if(code==SUCCESS){
                if(json.has("data")) {
                    // A JSON null serializes to "null", so {"code":1,"data":null} goes to
                    // OnNullData rather than returning true.
                    String strData = json.get("data").toString();
                    if("null".equals(strData) || TextUtils.isEmpty(strData)){
                        jsonCallback.OnNullData(code,msg);
                        return false;
                    }
                    if (json.get("data").isJsonArray()){
                        JsonArray jsonArray=new JsonArray();
                        jsonArray=json.get("data").getAsJsonArray();
                        // An empty array such as "data":[] also counts as no data.
                        if (jsonArray.size()<=0){
                            jsonCallback.OnNullData(code,msg);
                            return false;
                        }


                    }

                    if (json.get("data").isJsonObject()){
                        JsonObject object=json.get("data").getAsJsonObject();
                        if (object.toString().equals("")){
                            jsonCallback.OnNullData(code,msg);
                            return false;
                        }
                    }

                    return true;
                }else {
                    jsonCallback.OnNullData(code,msg);
                    return false;
                }
        }else if(code == DATE_EMPTY){
            jsonCallback.OnNullData(code,msg);
            return false;
        }else if(code==PASSWROD_ERROE||code==ACCOUNT_NO_MONEY){
            jsonCallback.OnNullData(code,msg);
            return false;

        }else if (code==PRAM_ERR){
            jsonCallback.onFailure(json.get("msg").getAsString());
            return false;


        }else if (code==LOGIN_OVERTIME){
            jsonCallback.onFailure(json.get("msg").getAsString());
            return false;
        }

        else {
            jsonCallback.onFailure(json.get("msg").getAsString());
            return false;
        }
    }
}
