/*
 * Declares the client's HTTP endpoints as a Retrofit service interface: Retrofit generates the
 * implementation, so each abstract method becomes one request whose verb, path, headers and
 * parameters come only from its annotations. Every method yields an RxJava 1 Observable of a Gson
 * JsonObject, and the caller subscribes and reads whatever fields the server's JSON holds. Most
 * endpoints carry both @Encrypt and the header Encrypt:true, so those requests go out with that
 * header. The rest, such as publicdata, login, sendsms, verifypaypass and registerDriverUser,
 * carry neither. Request data travels as a prebuilt okhttp FormBody, as @Field form values, or as
 * @Query parameters on GET calls.
 */
package com.dorberix.tapp.network;

import com.google.gson.JsonObject;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Methods without a parameter, such as getVersion or statuspass, still issue a POST, and Retrofit
 * gives such calls an empty request body. A path starting with '/' replaces any path in the base
 * URL, while a path without it is appended to that path. With a base URL whose path is /app/,
 * '/user-service/login' resolves to /user-service/login, but 'user-service/user/forgetpass'
 * resolves to /app/user-service/user/forgetpass. deliverGoodsDelete and goodsdelete declare the
 * same verb, path, header and body type, so either one sends an identical request.
 */
public interface api {
    //版本更新
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/system/version")
    Observable<JsonObject> getVersion();
    //公共接口
    @POST("/niuyun-service/system/publicdata")
    Observable<JsonObject> publicdata();
    //登录
    @POST("/user-service/login")
    Observable<JsonObject> login(@Body FormBody ord);
    //忘记密码
    @POST("user-service/user/forgetpass")
    Observable<JsonObject> forgetpass(@Body FormBody ord);
    //获取用户初始化信息
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/shipper/getinit")
    Observable<JsonObject> getUserInfo();
    //获取用户个人信息
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/shipper/getinfo")
    Observable<JsonObject> getinfo();
    //获取短信
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/push-service/sms/send2sms")
    Observable<JsonObject> sendsmsEncryption(@Body FormBody formBody);
    //发送短信
    @POST("/push-service/sms/sendsms")
    Observable<JsonObject> sendsms(@Body FormBody formBody);
    //校验短信验证码
    @POST("/push-service/sms/validsms")
    Observable<JsonObject> validsms(@Body FormBody formBody);
    //获取首页消息
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/msg/get")
    Observable<JsonObject> getMsg(@Body FormBody formBody);

    //获取电子货运是否已签署
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/viewuserbindinfo")
    Observable<JsonObject> viewuserbindinfo(@Body FormBody ord);
    //获取线路
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/rob/get")
    Observable<JsonObject> getLine();
    //删除线路
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/rob/delete")
    Observable<JsonObject> deleteLine(@Body FormBody lineId);
    //添加线路
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/rob/add")
    Observable<JsonObject> addLine(@Body FormBody lineId);

    //消息清空
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/msg/deleteAll")
    Observable<JsonObject> deleteMsg();
    //获取注册短信
    @GET("ny/user/regsendsms")
    Observable<JsonObject> sendRegistSmsCode(@Query("tel") String content);
    //修改密码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/setloginpass")
    Observable<JsonObject> updateloginpass(@Body FormBody param);

    //设置支付密码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/setpaypass")
    Observable<JsonObject> setpaypass(@Body FormBody param);
    //修改支付密码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/updatepaypass")
    Observable<JsonObject> updatepaypass(@Body FormBody param);
    //查询是否设置支付密码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/statuspass")
    Observable<JsonObject> statuspass();

    //验证交易密码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/validatepaypass")
    Observable<JsonObject> validatepaypass(@Body FormBody param);

    //校验支付密码
    @POST("/user-service/user/unencrypt/verifypaypass")
    Observable<JsonObject> verifypaypass(@Body FormBody param);

    //重置交易密码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/forgetpaypass")
    Observable<JsonObject> forgetpaypass(@Body FormBody param);

    //关于我们
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/system/about")
    Observable<JsonObject> about();
    //车源列表
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/viewreceivedrequest")
    Observable<JsonObject> receivedrequest(@Body FormBody product);
    //修改车源列表中记录状态
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/updatereadinfo")
    Observable<JsonObject> updatereadinfo(@Body FormBody product);
    //获取车源消息备注
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/getdescription")
    Observable<JsonObject> getdescription(@Body FormBody product);
    //车主绑定查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/judgeuserhasbind")
    Observable<JsonObject> judgeuserhasbind(@Body FormBody product);


    //车主未读状态查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/judgeuserhasread")
    Observable<JsonObject> judgeuserhasread(@Body FormBody product);

    //车源是否签约成功查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/bindingpeople")
    Observable<JsonObject> bind(@Body FormBody product);


    //同意签约
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/agreedbinding")
    Observable<JsonObject> agreedbinding(@Body FormBody product);


    //拒绝签约
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/refusedbinding")
    Observable<JsonObject> refusedbinding(@Body FormBody product);
    //开启保险
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/toubao-service/toubaoservice/openservice")
    Observable<JsonObject> openservice(@Body FormBody product);

    //货源重新发布
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyinfo/goodsresend")
    Observable<JsonObject> goodsresend(@Body FormBody product);
    //常用货源列表
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/often/query")
    Observable<JsonObject> query(@Body FormBody product);
    //常用线路删除
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/often/delete")
    Observable<JsonObject> oftenGoodsDelete(@Body FormBody product);
    //常用线路转发
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyinfo/oftenssend")
    Observable<JsonObject> oftensSend(@Body FormBody product);
    //询价详情
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyinfo/goodsxdetail")
    Observable<JsonObject> goodsxdetail(@Body FormBody product);
    //发货详情
    @Encrypt
    @Headers("Encrypt:true")
    @POST("niuyun-service/hyinfo/goodsdetail")
    Observable<JsonObject> goodsdetail(@Body FormBody product);
    //货源转发
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyinfo/goodssend")
    Observable<JsonObject> deliverGoods(@Body FormBody product);
    //询价查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("niuyun-service/hyinfo/goodsquery")
    Observable<JsonObject> goodsQuery(@Body FormBody product);
    //货源查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("niuyun-service/hyinfo/goodsquery2")
    Observable<JsonObject> goodsquery2(@Body FormBody product);
    //发货货源浏览结果
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyinfo/browsegoodslist")
    Observable<JsonObject> browsegoodslist(@Body FormBody product);
    //获取契约版本号
    @POST("niuyun-service/system/getnyprotocol")
    Observable<JsonObject> getnyprotocol();
    //获取推荐二维码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/system/regqrdriverurl")
    Observable<JsonObject> regqrdriverurl();
    //获取运单数量
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyorder/getspordercount")
    Observable<JsonObject> getWaybillNub();
    //获取运单列表
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyorder/getsporderlist")
    Observable<JsonObject> getWaybillList(@Body FormBody product);
    //获取运单详情
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyorder/getsporderdetails")
    Observable<JsonObject> getWaybillData(@Body FormBody product);
    //完成运单
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyorder/over")
    Observable<JsonObject> getWaybillButton(@Body FormBody product);
    //获取资讯数量
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyorder/getsprecordcount")
    Observable<JsonObject> getInformationNub();
    //获取资讯列表
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyorder/getsprecordlist")
    Observable<JsonObject> getInformation(@Body FormBody product);
    //获取经纪人手机号
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/shipper/gethytel")
    Observable<JsonObject> gethytel();
    //提交反馈意见
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service//user/feedback")
    Observable<JsonObject> getFeedback(@Body FormBody product);
    //发布询价
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/hyinfo/resend")
    Observable<JsonObject> resend(@Body FormBody product);

    //删除全部请求信息
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pinbao-service/money/deleteallrequestinfo")
    Observable<JsonObject> deleteallrequestinfo(@Body FormBody product);

    //删除货源
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/record/goodsdelete")
    Observable<JsonObject> deliverGoodsDelete(@Body FormBody product);
    //删除货源
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/record/goodsdelete")
    Observable<JsonObject> goodsdelete(@Body FormBody product);
    //货源完成
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/record/goodsfinish")
    Observable<JsonObject> goodsfinish(@Body FormBody product);
    //货源记录查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/record/query")
    Observable<JsonObject> recordquery(@Body FormBody product);
    //城市id获取
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/comm-service/city/getcityidbycityname")
    Observable<JsonObject> getcityidbycityname(@Body FormBody product);

    /**
     * A GET with neither query nor body. Like the other oldoil paths here it has no leading slash,
     * so it resolves under the base URL's path rather than at the host root.
     */
    @GET("oldoil/oil/oilprice/queryPrice")
    @Encrypt
    @Headers("Encrypt:true")
    Observable<JsonObject> queryOilPrice();

    @FormUrlEncoded
    @Encrypt
    @Headers("Encrypt:true")
    @POST("oldoil/oil/chargex/step1")
    Observable<JsonObject> alipay(@Field("amount") double amount, @Field("type") int type);

    /**
     * Shares the step1 path with alipay and differs only by the extra appid field, which comes
     * first in the body. For example, appid=x, amount 50 and type 2 give
     * appid=x&amount=50.0&type=2. A null appid is left out of the form by Retrofit rather than
     * sent as an empty value.
     */
    @FormUrlEncoded
    @Encrypt
    @Headers("Encrypt:true")
    @POST("oldoil/oil/chargex/step1")
    Observable<JsonObject> weiPay(@Field("appid") String appid, @Field("amount") double amount, @Field("type") int type);

    @FormUrlEncoded
    @Encrypt
    @Headers("Encrypt:true")
    @POST("oldoil/oil/chargex/step2")
    Observable<JsonObject> Pay2(@Field("id") String callid, @Field("orderno") String orderno);

    /**
     * A parameterless GET. Nothing in this declaration says which account is meant, and the
     * JsonObject comes back unparsed for the caller to read.
     */
    @GET("oldoil/oil/tb/oilbalance")
    @Encrypt
    @Headers("Encrypt:true")
    Observable<JsonObject> oilBalance();

    /**
     * tjid is URL-encoded by Retrofit and appended as ?tjid=… on the GET URL. If tjid is null,
     * Retrofit omits the parameter entirely instead of sending an empty value.
     */
    @GET("oldoil/oil/user/queryUser")
    @Encrypt
    @Headers("Encrypt:true")
    Observable<JsonObject> queryUser(@Query("tjid") String tjid);

    /**
     * Sends memberId as the only form field. A null memberId is dropped by Retrofit, which leaves
     * an empty form body.
     */
    @FormUrlEncoded
    @Encrypt
    @Headers("Encrypt:true")
    @POST("oldoil/oil/skid/querybytjid")
    Observable<JsonObject> oilSupply(@Field("memberId") String memberId);

    /**
     * Paged search: skidName, offset and limit are appended as query parameters in declaration
     * order. For example, the third page of ten gives skidName=a&offset=20&limit=10. The two ints
     * are always sent because primitives cannot be null, whereas a null skidName is omitted.
     */
    @GET("oldoil/oil/skid/query")
    @Encrypt
    @Headers("Encrypt:true")
    Observable<JsonObject> querySkid(@Query("skidName") String skidName, @Query("offset") int offset, @Query("limit") int limit);

    @Encrypt
    @Headers("Encrypt:true")
    @POST("oldoil/oil/oilticket/tbrechargeticket")
    Observable<JsonObject> payOil(@Body FormBody ord);

    //油票交易
    @Encrypt
    @Headers("Encrypt:true")
    @POST("oldoil/oil/oilticket/trade")
    Observable<JsonObject> oilTicketTrade(@Body FormBody ord);

    /**
     * Query names differ from the Java names here: offset is sent as start, so
     * queryOilTradeList(1, 0, 20) requests usertype=1&start=0&limit=20. querySkid, by contrast,
     * uses offset itself as the query key. Both ints are always present because primitives cannot
     * be null.
     */
    @GET("oldoil/oil/oilticket/tradeList")
    @Encrypt
    @Headers("Encrypt:true")
    Observable<JsonObject> queryOilTradeList(@Query("usertype") int usertype, @Query("start") int offset, @Query("limit") int limit);

    //获取code
    @Encrypt
    @Headers("Encrypt:true")
    @POST("ny/user/driversregistersmsmodel")
    Observable<JsonObject> driversregistersmsmodel(@Body FormBody ord);
    //判断车主是否注册
    @GET("ny/user/isregdriveruser")
    Observable<JsonObject> isRegister(@Query("tel") String tel);
    //帮助车主绑定车牌并注册账号
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/user/helpregdriveruser")
    Observable<JsonObject> helpregdriveruser(@Body FormBody ord);
    //注册账号
    @POST("ny/user/regdriveruser")
    Observable<JsonObject> registerDriverUser(@Body FormBody ord);
    //是否需要完善资料
    @Encrypt
    @Headers("Encrypt:true")
    @POST("ny/tb/isbind")
    Observable<JsonObject> isBindCard();
    //解除绑定银行卡
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/unbind")
    Observable<JsonObject> unbindBank();
    //银行卡变动
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/verify")
    Observable<JsonObject> verifyBank(@Body FormBody ord);
    //首页统计——红利砝码实时值(基)
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/driverstatistics/directreg")
    Observable<JsonObject> querydirectreg(@Body FormBody ord);
    //首页统计——红利砝码实时值(奖)
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/driverstatistics/indirectreg")
    Observable<JsonObject> queryindirectreg(@Body FormBody ord);
    //排行榜
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/driverstatistics/ranklist")
    Observable<JsonObject> ranklist(@Body FormBody ord);
    //累计利润
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/driverstatistics/queryprofittotal")
    Observable<JsonObject> queryprofittotal(@Body FormBody ord);
    //注册信息
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/driverstatistics/reginfo")
    Observable<JsonObject> queryreginfo(@Body FormBody ord);
    //提现
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/transfer")
    Observable<JsonObject> transfer(@Body FormBody ord);
    //注册统计初始化
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/ny/driverstatistics/regcentsinit")
    Observable<JsonObject> regcentsinit(@Body FormBody ord);
    //根据tjid查询姓名
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/querynamebytotjid")
    Observable<JsonObject> querynamebytotjid(@Body FormBody ord);
    //个人绑定
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/bind")
    Observable<JsonObject> bindPerson(@Body FormBody ord);
    //判断前八位是否已绑卡
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/bankquery")
    Observable<JsonObject> bankquery(@Body FormBody ord);
    //交易记录查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/tradelistquery")
    Observable<JsonObject> tradelistquery(@Body FormBody ord);
    //余额查询
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/balance")
    Observable<JsonObject> getbalance(@Body FormBody ord);
    //发送银行短信验证码
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/oldsendsms")
    Observable<JsonObject> sendbankSms(@Body FormBody ord);
    //公司绑定
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/cbind")
    Observable<JsonObject> bindCompany(@Body FormBody ord);
    //公司判断是否绑定银行卡
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/isbind")
    Observable<JsonObject> isbind(@Body FormBody ord);
    //充值
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/chargeout")
    Observable<JsonObject> chargeout(@Body FormBody ord);
    //提现
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/chargein")
    Observable<JsonObject> chargein(@Body FormBody ord);
    //获取用户当前所有状态
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/pay-service/tb/getabcoc")
    Observable<JsonObject> getalreadybindcardorcertification();
    //查询发票列表
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/etc-service/invoice/selectappbyexample")
    Observable<JsonObject> selectappbyexample(@Body FormBody ord);
    //获取详情
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/etc-service/invoice/getbyexample")
    Observable<JsonObject> getbyexample(@Body FormBody ord);

}
