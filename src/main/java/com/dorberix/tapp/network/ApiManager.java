/*
 * Holds one process-wide Retrofit proxy for ApiService, created when the class loads, and hands it
 * out through a static getter. ApiService declares the server endpoints. Registration and SMS
 * lookups take query parameters, while account, card, balance, transfer, top-up, withdrawal and
 * statistics calls are form posts with a single "data" field and caller-supplied headers. Every
 * call returns a Retrofit Call whose body is wrapped in ResponseData, which AppCallback can unwrap
 * into its code, message and payload.
 */
package com.dorberix.tapp.network;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class ApiManager {
    private final ApiService mService;
    /**
     * Static initialisation builds the service once, on first use of the class, without explicit
     * locking; every getApiService call returns this same proxy.
     */
    private static final ApiManager instance = new ApiManager();


    private ApiManager() {
        // RetrofitServiceGenerator decides the base URL, client and converters used by every
        // endpoint below.
        mService = RetrofitServiceGenerator.createService(ApiService.class);
    }

    public static ApiService getApiService() {
        return instance.mService;
    }

    public interface ApiService {

        /**
         * The phone number goes out as the "tel" query parameter on a GET.
         */
        @GET("ny/user/isregdriveruser")
        Call<ResponseData<String>> isRegister(@Query("tel") String tel);

        @GET("ny/user/regsendsms")
        Call<ResponseData<String>> sendCodeSms(@Query("tel") String tel);

        /**
         * Same path as regdriveruserS below, but as a GET with query parameters; the POST variant
         * sends a prebuilt form body instead.
         */
        @GET("ny/user/regdriveruser")
        Call<ResponseData<String>> regdriveruser(@Query("tel") String tel,
                                                 @Query("yzm") String yzm,
                                                 @Query("codeid") String codeid);

        //注册
        @POST("ny/user/regdriveruser")
        Call<ResponseData<JsonObject>> regdriveruserS(@Body FormBody formBody);

        //检索单条价格比较信息
        @FormUrlEncoded
        @POST("/ny/lookgoods/querytagbrowseinfobyiid")
        Call<ResponseData<JsonObject>> queryProceDtail(@FieldMap Map<String, Object> params);

        //登陆
        @FormUrlEncoded
        @POST("ny/user/query")
        Call<ResponseData<String>> query(@HeaderMap Map<String, String> headers, @Field("data") String data);

        /**
         * Under Retrofit's URL resolution, paths with a leading slash resolve against the host
         * root and ignore any path on the base URL, while paths without one are appended to it.
         * Both styles appear in this interface.
         */
        @FormUrlEncoded
        @POST("/ny/channelmember/bind")
        Call<ResponseData<String>> bind(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //@绑定银行账号
        @FormUrlEncoded
        @POST("ny/tb/bind")
        Call<ResponseData<String>> bindCard(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //检查是否已经绑定
        @FormUrlEncoded
        @POST("ny/tb/isbind")
        Call<ResponseData<String>> isBindCard(@HeaderMap Map<String, String> headers, @Field("data") String data);

        /**
         * The card endpoints share one shape: a header map passed through for each request and one
         * form field "data", whose content the caller prepares.
         */
        @FormUrlEncoded
        @POST("ny/tb/sendsms")
        Call<ResponseData<String>> sendSms(@HeaderMap Map<String, String> headers, @Field("data") String data);

        @FormUrlEncoded
        @POST("ny/tb/verify")
        Call<ResponseData<String>> verify(@HeaderMap Map<String, String> headers, @Field("data") String data);

        @FormUrlEncoded
        @POST("ny/tb/balance")
        Call<ResponseData<String>> balance(@HeaderMap Map<String, String> headers, @Field("data") String data);

        @FormUrlEncoded
        @POST("ny/tb/tradelist")
        Call<ResponseData<String>> tradeList(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //转账
        @FormUrlEncoded
        @POST("ny/tb/transfer")
        Call<ResponseData<String>> transfer(@HeaderMap Map<String, String> headers, @Field("data") String data);


        //充值
        @FormUrlEncoded
        @POST("ny/tb/chargein")
        Call<ResponseData<String>> chargein(@HeaderMap Map<String, String> headers, @Field("data") String data);


        //提现
        @FormUrlEncoded
        @POST("ny/tb/chargeout")
        Call<ResponseData<String>> chargeOut(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //查询用户信息
        @FormUrlEncoded
        @POST("ny/user/queryUser")
        Call<ResponseData<String>> queryUser(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //修改用户信息
        @FormUrlEncoded
        @POST("ny/user/updatedriver")
        Call<ResponseData<String>> updatedriver(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //直接奖励
        @FormUrlEncoded
        @POST("/ny/driverstatistics/directreg")
        Call<ResponseData<String>> querydirectreg(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //间接奖励
        @FormUrlEncoded
        @POST("/ny/driverstatistics/indirectreg")
        Call<ResponseData<String>> queryindirectreg(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //收益汇总
        @FormUrlEncoded
        @POST("/ny/driverstatistics/queryprofittotal")
        Call<ResponseData<String>> queryprofittotal(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //注册列表统计
        @FormUrlEncoded
        @POST("/ny/driverstatistics/reginfo")
        Call<ResponseData<String>> queryreginfo(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //排名列表
        @FormUrlEncoded
        @POST("/ny/driverstatistics/ranklist")
        Call<ResponseData<String>> ranklist(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //注册时给予田沟
        @FormUrlEncoded
        @POST("/ny/driverstatistics/regcentsinit")
        Call<ResponseData<String>> regcentsinit(@HeaderMap Map<String, String> headers, @Field("data") String data);

        //司机注册时获取短信
        @FormUrlEncoded
        @POST("ny/user/driversregistersmsmodel")
        Call<ResponseData<String>> driversregistersmsmodel(@HeaderMap Map<String, String> headers, @Field("data") String data);
    }
}
