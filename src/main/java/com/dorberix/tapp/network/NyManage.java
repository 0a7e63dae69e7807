/*
 * Each server endpoint of the api interface gets one method here that turns its arguments into a
 * form body or plain parameters and chooses the type that the reply's "data" member is read as. A
 * call takes the service from api() and the body from form(), then goes through observe. observe
 * runs the request on the io scheduler, moves to the main thread, lets NetUtil.isSuccess screen
 * the reply, reads it and reports to the callback. send subscribes to that chain at once, while
 * the list methods return it unsubscribed. One instance, built from the application context,
 * serves the whole app and holds the Gson that data() reads with.
 */
package com.dorberix.tapp.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorberix.tapp.bean.AboutUsBean;
import com.dorberix.tapp.bean.AccountBalance;
import com.dorberix.tapp.bean.BindTypeBean;
import com.dorberix.tapp.bean.BindingsReceivedBean;
import com.dorberix.tapp.bean.BrowseGoodsBean;
import com.dorberix.tapp.bean.BrowseGoodsBeanTwo;
import com.dorberix.tapp.bean.CityIDbean;
import com.dorberix.tapp.bean.DirectregBean;
import com.dorberix.tapp.bean.ETCBean;
import com.dorberix.tapp.bean.ETCLicenseBean;
import com.dorberix.tapp.bean.ExplainBean;
import com.dorberix.tapp.bean.FindSourceBean;
import com.dorberix.tapp.bean.FindSourceDetailsBean;
import com.dorberix.tapp.bean.IndirectregBean;
import com.dorberix.tapp.bean.MsgBean;
import com.dorberix.tapp.bean.OilPrice;
import com.dorberix.tapp.bean.OilSkid;
import com.dorberix.tapp.bean.OilSupplyBean;
import com.dorberix.tapp.bean.OilTradeRecord;
import com.dorberix.tapp.bean.OpenserviceBean;
import com.dorberix.tapp.bean.Profit;
import com.dorberix.tapp.bean.Ranking;
import com.dorberix.tapp.bean.ReSoure;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.bean.Regcentsinit;
import com.dorberix.tapp.bean.ReginfoBean;
import com.dorberix.tapp.bean.ShipInfo;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.bean.VersionBean;
import com.dorberix.tapp.bean.WaybillDetailBean;
import com.dorberix.tapp.bean.WaybillListBean;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.toolutils.alipay.AlipayBean;
import com.dorberix.tapp.toolutils.weichat_pay.WeiXinPayBean;
import com.dorberix.tapp.ui.news.pocketmoney.bean.BalanceBean;
import com.dorberix.tapp.ui.news.pocketmoney.bean.CardInfoBean;
import com.dorberix.tapp.ui.news.pocketmoney.bean.TradeListBean;

import java.util.Map;

import okhttp3.FormBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app's server calls. Each method posts the fields it is given to its api endpoint and hands
 * the reply, on the main thread, to the callback through NetUtil.isSuccess: onSuccess with the
 * reply's data (a String callback gets the data's JSON text, the others Gson's mapping of it),
 * OnNullData or onFailure; a failed request reaches onFailure. The list methods return the
 * request instead of sending it: whoever subscribes sends it and gets the page.
 */
public class NyManage {

    /**
     * Created lazily by the first getInstance call and kept for the life of the process; every
     * later caller shares it.
     */
    private static NyManage instance;

    /**
     * Only the application context is kept, so the long-lived singleton never holds on to the
     * Activity or Service that first asked for it.
     */
    private final Context mContext;

    /**
     * One Gson shared by every reader that data() builds, so each reply is mapped the same way.
     */
    private final Gson gson = new Gson();

    private NyManage(Context context) {
        // Whatever context the first caller passes, only its application context is stored.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads arriving before the instance exists still build just one. The
     * context passed on any call after the first is ignored.
     */
    public static synchronized NyManage getInstance(Context context) {
        if (instance == null) {
            instance = new NyManage(context);
        }
        return instance;
    }

    /**
     * Asks BaseAPIManager for the api service on every call rather than storing it in a field, so
     * each request uses whatever service that manager hands out at that moment.
     */
    private api api() {
        return BaseAPIManager.getInstance(mContext).getAPIService(api.class);
    }

    /**
     * The request is made on the io scheduler, and observeOn moves everything after it to the main
     * thread. NetUtil.isSuccess, the read function and the callback therefore all run on the main
     * thread. The filter comes before map, so a reply that isSuccess rejects is never read, and
     * onSuccess is not called for it; isSuccess itself reports such a reply to the callback.
     * doOnError sits after map and doOnNext, so onFailure also gets a mapping error or an
     * exception thrown inside onSuccess, not only a failed request. An exception without a message
     * is passed on by its toString, for example "java.lang.NullPointerException".
     */
    private <T> Observable<T> observe(Observable<JsonObject> call, Func1<JsonObject, T> read, final JsonCallback<T> callback) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(json -> NetUtil.isSuccess(mContext, json, callback))
                .map(read)
                .doOnNext(callback::onSuccess)
                .doOnError(e -> callback.onFailure(e.getMessage() != null ? e.getMessage() : e.toString()));
    }

    /**
     * For String the reader returns the JSON text of "data" rather than its string value. A reply
     * whose data is 3 gives "3", and one whose data is the string ok gives "\"ok\"" with its
     * quotes. If the reply has no "data" member, the String branch throws, and that reaches
     * onFailure through observe. For the other types, Gson maps a missing or null "data" to null,
     * which is then handed to onSuccess.
     */
    private <T> Func1<JsonObject, T> data(final Class<T> type) {
        // type.cast lets the String branch return T without an unchecked cast; it cannot fail
        // there because type is String.class.
        return json -> type == String.class ? type.cast(json.get("data").toString()) : gson.fromJson(json.get("data"), type);
    }

    /**
     * Both subscribe actions are empty because observe's hooks already deliver the outcome to the
     * callback. The error action must still be present, as RxJava raises
     * OnErrorNotImplementedException when an error reaches a subscriber that has none. The
     * Subscription is not kept, so nothing here can cancel the request; the callback runs whenever
     * the reply arrives.
     */
    private <T> void send(Observable<JsonObject> call, Class<T> type, JsonCallback<T> callback) {
        observe(call, data(type), callback).subscribe(data -> { }, e -> { });
    }

    /** Form fields from name, value pairs; a null value is sent as "null". */
    private static FormBody form(String... namesAndValues) {
        // Arguments are read as name, value pairs in order, so form("page", "1", "limit", "10")
        // builds page=1 and limit=10. An odd count throws ArrayIndexOutOfBoundsException on the
        // last name. No arguments give an empty form, which regcentsinit and the other no-argument
        // form calls rely on to still send a body.
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            builder.add(namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        return builder.build();
    }

    /**
     * Fields go into the body in the map's iteration order, so a HashMap gives no fixed field
     * order.
     */
    private static FormBody form(Map<String, String> fields) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.add(field.getKey(), String.valueOf(field.getValue()));
        }
        return builder.build();
    }

    //登录、短信、密码
    public void login(String username, String password, JsonCallback<UserInfoEntity> callback) {
        // The password-login form. loginYzm posts tel and code to the same endpoint instead.
        send(api().login(form("username", username, "password", password)), UserInfoEntity.class, callback);
    }

    /** Logs in with an SMS code instead of the password, on the same login endpoint. */
    public void loginYzm(String tel, String code, JsonCallback<UserInfoEntity> callback) {
        send(api().login(form("tel", tel, "code", code)), UserInfoEntity.class, callback);
    }

    public void publicdata(JsonCallback<PublicData> callback) {
        send(api().publicdata(), PublicData.class, callback);
    }

    public void gethytel(JsonCallback<JsonObject> callback) {
        send(api().gethytel(), JsonObject.class, callback);
    }

    public void getnyprotocol(JsonCallback<JsonObject> callback) {
        send(api().getnyprotocol(), JsonObject.class, callback);
    }

    public void smsSend(String type, String tel, JsonCallback<String> callback) {
        // The String callback gets the JSON text of "data", per data(), not a plain message.
        send(api().sendsms(form("type", type, "tel", tel)), String.class, callback);
    }

    public void smsSendEncryption(String type, String tel, JsonCallback<String> callback) {
        // Same form as smsSend, on the separate sendsmsEncryption endpoint.
        send(api().sendsmsEncryption(form("type", type, "tel", tel)), String.class, callback);
    }

    public void validsms(String tel, String type, String code, JsonCallback<Boolean> callback) {
        // "data" is mapped to a Boolean, so a JSON true arrives as Boolean.TRUE, and a missing or
        // null "data" arrives as null.
        send(api().validsms(form("tel", tel, "type", type, "code", code)), Boolean.class, callback);
    }

    public void isRegister(String tel, JsonCallback<Boolean> callback) {
        // The phone number goes to the api method as a plain argument rather than inside a form
        // body.
        send(api().isRegister(tel), Boolean.class, callback);
    }

    public void sendRegisterSmsCode(String tel, JsonCallback<String> callback) {
        // Takes only the phone number, as a plain argument, unlike smsSend, which posts a type and
        // the number as a form.
        send(api().sendRegistSmsCode(tel), String.class, callback);
    }

    public void forgetpass(String tel, String password, String code, JsonCallback<String> callback) {
        send(api().forgetpass(form("tel", tel, "password", password, "code", code)), String.class, callback);
    }

    public void updatepass(String tel, String password, String code, JsonCallback<String> callback) {
        // Same three fields as forgetpass, posted to the updateloginpass endpoint.
        send(api().updateloginpass(form("tel", tel, "password", password, "code", code)), String.class, callback);
    }

    public void setpaypass(String tel, String paypass, String code, JsonCallback<String> callback) {
        send(api().setpaypass(form("tel", tel, "paypass", paypass, "code", code)), String.class, callback);
    }

    public void forgetpaypass(String tel, String paypass, String code, JsonCallback<String> callback) {
        send(api().forgetpaypass(form("tel", tel, "paypass", paypass, "code", code)), String.class, callback);
    }

    public void updatepaypass(String newpass, String oldpass, JsonCallback<String> callback) {
        // Changes the pay password with the old one instead of an SMS code; there is no tel field.
        send(api().updatepaypass(form("newpass", newpass, "oldpass", oldpass)), String.class, callback);
    }

    public void validatepaypass(String paypass, JsonCallback<String> callback) {
        // validatepaypass and verifypaypass post the same single field to two different endpoints.
        send(api().validatepaypass(form("paypass", paypass)), String.class, callback);
    }

    public void verifypaypass(String paypass, JsonCallback<String> callback) {
        send(api().verifypaypass(form("paypass", paypass)), String.class, callback);
    }

    public void statuspass(JsonCallback<JsonObject> callback) {
        send(api().statuspass(), JsonObject.class, callback);
    }

    //我的
    public void getinfo(JsonCallback<JsonObject> callback) {
        send(api().getinfo(), JsonObject.class, callback);
    }

    public void getMsg(int page, int limit, JsonCallback<MsgBean> callback) {
        // The int arguments are joined with "" into decimal text, so page 2 and limit 20 post "2"
        // and "20".
        send(api().getMsg(form("page", "" + page, "limit", "" + limit)), MsgBean.class, callback);
    }

    public void deleteMsg(JsonCallback<String> callback) {
        send(api().deleteMsg(), String.class, callback);
    }

    public void getInformationNub(JsonCallback<JsonObject> callback) {
        send(api().getInformationNub(), JsonObject.class, callback);
    }

    public void getInformation(int page, int limit, JsonCallback<WaybillListBean> callback) {
        // The reply is read as a WaybillListBean, the same type getWaybillList uses.
        send(api().getInformation(form("page", "" + page, "limit", "" + limit)), WaybillListBean.class, callback);
    }

    public void getUserInfo(JsonCallback<ShipInfo> callback) {
        send(api().getUserInfo(), ShipInfo.class, callback);
    }

    public void getVersion(JsonCallback<VersionBean> callback) {
        send(api().getVersion(), VersionBean.class, callback);
    }

    public void getAbout(JsonCallback<AboutUsBean> callback) {
        send(api().about(), AboutUsBean.class, callback);
    }

    public void getFeedback(String content, JsonCallback<String> callback) {
        send(api().getFeedback(form("content", content)), String.class, callback);
    }

    public void openservice(String name, String tel, String mail, String company, String address, JsonCallback<OpenserviceBean> callback) {
        send(api().openservice(form("name", name, "tel", tel, "mail", mail, "company", company, "address", address)), OpenserviceBean.class, callback);
    }

    //运单
    public void getWaybillNub(JsonCallback<String> callback) {
        // The count comes as the JSON text of "data": a number 3 arrives as "3", and a string "3"
        // arrives as "\"3\"" with its quotes.
        send(api().getWaybillNub(), String.class, callback);
    }

    public void getWaybillList(int status, int page, int limit, JsonCallback<WaybillListBean> callback) {
        // All three ints are sent as decimal text, status first.
        send(api().getWaybillList(form("status", "" + status, "page", "" + page, "limit", "" + limit)), WaybillListBean.class, callback);
    }

    public void getWaybillData(String orderid, JsonCallback<WaybillDetailBean> callback) {
        send(api().getWaybillData(form("orderid", orderid)), WaybillDetailBean.class, callback);
    }

    public void getWaybillButton(String orderid, JsonCallback<String> callback) {
        send(api().getWaybillButton(form("orderid", orderid)), String.class, callback);
    }

    //发货
    public void getcityidbycityname(String cityname, JsonCallback<CityIDbean> callback) {
        send(api().getcityidbycityname(form("cityname", cityname)), CityIDbean.class, callback);
    }

    public void deliverGoods(Map<String, String> fields, JsonCallback<String> callback) {
        // The caller's map is posted as it stands, so the caller decides which field names are
        // present.
        send(api().deliverGoods(form(fields)), String.class, callback);
    }

    /**
     * Nothing is sent until the returned Observable is subscribed; the callback then still gets
     * the reply through observe's hooks. A subscriber needs its own error action, or RxJava raises
     * OnErrorNotImplementedException after onFailure has run.
     */
    public Observable<ReSoure> query(String page, String limit, JsonCallback<ReSoure> callback) {
        return observe(api().query(form("page", page, "limit", limit)), data(ReSoure.class), callback);
    }

    public void oftensSend(String id, JsonCallback<String> callback) {
        send(api().oftensSend(form("id", id)), String.class, callback);
    }

    public void oftenGoodsDelete(String id, JsonCallback<String> callback) {
        send(api().oftenGoodsDelete(form("id", id)), String.class, callback);
    }

    public Observable<RecordQuery> recordquery(String status, String page, String limit, JsonCallback<RecordQuery> callback) {
        // Paging is passed as strings exactly as given, along with the status filter; the request
        // is sent only when subscribed.
        return observe(api().recordquery(form("status", status, "page", page, "limit", limit)), data(RecordQuery.class), callback);
    }

    public void goodsresend(String hyid, JsonCallback<String> callback) {
        send(api().goodsresend(form("hyid", hyid)), String.class, callback);
    }

    public void goodsfinish(String reason, String hyid, JsonCallback<String> callback) {
        send(api().goodsfinish(form("reason", reason, "hyid", hyid)), String.class, callback);
    }

    public void deliverGoodsDelete(String hyid, JsonCallback<String> callback) {
        send(api().deliverGoodsDelete(form("hyid", hyid)), String.class, callback);
    }

    public void goodsdelete(String hyid, JsonCallback<String> callback) {
        send(api().goodsdelete(form("hyid", hyid)), String.class, callback);
    }

    public void goodsxdetail(String hyid, JsonCallback<RecordQuery.ListBean> callback) {
        // The reply's "data" is a single record of the type used for the rows of recordquery's
        // list.
        send(api().goodsxdetail(form("hyid", hyid)), RecordQuery.ListBean.class, callback);
    }

    public void resend(String hyid, JsonCallback<String> callback) {
        send(api().resend(form("hyid", hyid)), String.class, callback);
    }

    public Observable<BrowseGoodsBean> browsegoodslist(String hyid, String page, String limit, JsonCallback<BrowseGoodsBean> callback) {
        // Returned unsent, like query; browsegoodslist3 posts the same three fields to the same
        // endpoint but reads the reply as a BrowseGoodsBeanTwo.
        return observe(api().browsegoodslist(form("hyid", hyid, "page", page, "limit", limit)), data(BrowseGoodsBean.class), callback);
    }

    /** The same browse records, read as the page under "browses" with the visitor count. */
    public void browsegoodslist3(String hyid, String page, String limit, JsonCallback<BrowseGoodsBeanTwo> callback) {
        send(api().browsegoodslist(form("hyid", hyid, "page", page, "limit", limit)), BrowseGoodsBeanTwo.class, callback);
    }

    //找货
    public Observable<FindSourceBean> goodsQuery(String scity, String ecity, String cartype, String carlen, String infoclass, String keyword, String page, String limit, JsonCallback<FindSourceBean> callback) {
        // All eight fields are posted on every call, including ones the caller leaves null; the
        // request goes out when the returned Observable is subscribed.
        return observe(api().goodsQuery(form("scity", scity, "ecity", ecity, "cartype", cartype, "carlen", carlen,
                "infoclass", infoclass, "keyword", keyword, "page", page, "limit", limit)), data(FindSourceBean.class), callback);
    }

    public void goodsQuery2(Map<String, String> fields, JsonCallback<FindSourceBean> callback) {
        // Sent at once to the separate goodsquery2 endpoint with the caller's own field map, and
        // read as the same FindSourceBean that goodsQuery returns.
        send(api().goodsquery2(form(fields)), FindSourceBean.class, callback);
    }

    public void goodsdetail(String hyid, JsonCallback<FindSourceDetailsBean> callback) {
        send(api().goodsdetail(form("hyid", hyid)), FindSourceDetailsBean.class, callback);
    }

    //分钱
    public void queryreginfo(String querytime, JsonCallback<ReginfoBean> callback) {
        send(api().queryreginfo(form("querytime", querytime)), ReginfoBean.class, callback);
    }

    public void regcentsinit(JsonCallback<Regcentsinit> callback) {
        // The body is empty but present, built by form() with no pairs.
        send(api().regcentsinit(form()), Regcentsinit.class, callback);
    }

    public void judgeuserhasbind(JsonCallback<BindTypeBean> callback) {
        send(api().judgeuserhasbind(form()), BindTypeBean.class, callback);
    }

    public void judgeuserhasread(JsonCallback<BindTypeBean> callback) {
        send(api().judgeuserhasread(form()), BindTypeBean.class, callback);
    }

    public void getdescription(JsonCallback<ExplainBean> callback) {
        send(api().getdescription(form()), ExplainBean.class, callback);
    }

    public void receivedrequest(String limit, String page, JsonCallback<BindingsReceivedBean> callback) {
        // limit is placed before page here, the reverse of most paging calls; the form keeps the
        // order given.
        send(api().receivedrequest(form("limit", limit, "page", page)), BindingsReceivedBean.class, callback);
    }

    public void agreedbinding(String receivedbindingid, String requester, JsonCallback<String> callback) {
        send(api().agreedbinding(form("receivedbindingid", receivedbindingid, "requester", requester)), String.class, callback);
    }

    public void refusedbinding(String receivedbindingid, String requester, JsonCallback<String> callback) {
        send(api().refusedbinding(form("receivedbindingid", receivedbindingid, "requester", requester)), String.class, callback);
    }

    public void helpregdriveruser(String name, String tel, String idcard, JsonCallback<String> callback) {
        send(api().helpregdriveruser(form("name", name, "tel", tel, "idcard", idcard)), String.class, callback);
    }

    public void getranking(JsonCallback<Ranking> callback) {
        send(api().ranklist(form()), Ranking.class, callback);
    }

    public void getmyprofit(String querytime, JsonCallback<Profit> callback) {
        send(api().queryprofittotal(form("querytime", querytime)), Profit.class, callback);
    }

    public void querydirectreg(String type, String limit, String offset, JsonCallback<DirectregBean> callback) {
        // This paging uses an offset, not a page number, next to the limit.
        send(api().querydirectreg(form("type", type, "limit", limit, "offset", offset)), DirectregBean.class, callback);
    }

    public void queryindirectreg(String limit, String offset, JsonCallback<IndirectregBean> callback) {
        send(api().queryindirectreg(form("limit", limit, "offset", offset)), IndirectregBean.class, callback);
    }

    //油
    public void queryOilPrice(JsonCallback<OilPrice> callback) {
        send(api().queryOilPrice(), OilPrice.class, callback);
    }

    public void oilBalance(JsonCallback<AccountBalance> callback) {
        send(api().oilBalance(), AccountBalance.class, callback);
    }

    public void oilSupply(String memberId, JsonCallback<OilSupplyBean> callback) {
        // The member id goes to the api method as a plain argument rather than inside a form body.
        send(api().oilSupply(memberId), OilSupplyBean.class, callback);
    }

    public void querySkid(String skidName, int offset, int limit, JsonCallback<OilSkid> callback) {
        // The name and the two ints go unchanged to the api method, with no form body; offset
        // counts records, not pages.
        send(api().querySkid(skidName, offset, limit), OilSkid.class, callback);
    }

    public void queryOilTradeList(int usertype, int start, int limit, JsonCallback<OilTradeRecord> callback) {
        send(api().queryOilTradeList(usertype, start, limit), OilTradeRecord.class, callback);
    }

    public void oilTicketTrade(Map<String, String> fields, JsonCallback<JsonObject> callback) {
        // The reply's "data" is handed on as a raw JsonObject for the caller to pick apart.
        send(api().oilTicketTrade(form(fields)), JsonObject.class, callback);
    }

    public void oilPay(Map<String, String> fields, JsonCallback<String> callback) {
        // The caller's map is posted to the payOil endpoint as it stands.
        send(api().payOil(form(fields)), String.class, callback);
    }

    public void isBindCard(JsonCallback<Boolean> callback) {
        send(api().isBindCard(), Boolean.class, callback);
    }

    public void weiPay(String appid, double amount, int type, JsonCallback<WeiXinPayBean> callback) {
        // The amount stays a double and, with appid and type, goes straight to the api method,
        // with no form.
        send(api().weiPay(appid, amount, type), WeiXinPayBean.class, callback);
    }

    public void alipay(double amount, int type, JsonCallback<AlipayBean> callback) {
        send(api().alipay(amount, type), AlipayBean.class, callback);
    }

    public void pay2(String id, String orderno, JsonCallback<String> callback) {
        // Both values go to the Pay2 api method as plain arguments.
        send(api().Pay2(id, orderno), String.class, callback);
    }

    //钱包、银行卡
    public void chargein(String amount, JsonCallback<String> callback) {
        send(api().chargein(form("amount", amount)), String.class, callback);
    }

    public void chargeout(String amount, String paypwd, JsonCallback<String> callback) {
        // The pay password travels in the same form as the amount.
        send(api().chargeout(form("amount", amount, "paypwd", paypwd)), String.class, callback);
    }

    public void transfer(String totjid, String amount, String paypwd, String memo, JsonCallback<String> callback) {
        // Four fields in one form: the receiver's id, the amount, the pay password and a memo.
        send(api().transfer(form("totjid", totjid, "amount", amount, "paypwd", paypwd, "memo", memo)), String.class, callback);
    }

    public void querynamebytotjid(String totjid, JsonCallback<JsonObject> callback) {
        // The reply's "data" is handed on as a JsonObject rather than a bean.
        send(api().querynamebytotjid(form("totjid", totjid)), JsonObject.class, callback);
    }

    public void unbindBank(JsonCallback<String> callback) {
        send(api().unbindBank(), String.class, callback);
    }

    public void isbind(JsonCallback<CardInfoBean> callback) {
        send(api().isbind(form()), CardInfoBean.class, callback);
    }

    public void getbalance(JsonCallback<BalanceBean> callback) {
        send(api().getbalance(form()), BalanceBean.class, callback);
    }

    public void tradelistquery(int type, int page, int limit, JsonCallback<TradeListBean> callback) {
        // type, page and limit are turned from int into decimal text before posting.
        send(api().tradelistquery(form("type", "" + type, "page", "" + page, "limit", "" + limit)), TradeListBean.class, callback);
    }

    public void getalreadybindcardorcertification(JsonCallback<JsonObject> callback) {
        send(api().getalreadybindcardorcertification(), JsonObject.class, callback);
    }

    public void bindPersonCard(Map<String, String> fields, JsonCallback<String> callback) {
        // The caller's map is posted to bindPerson; bindCompanyCard does the same on bindCompany.
        send(api().bindPerson(form(fields)), String.class, callback);
    }

    public void bindCompanyCard(Map<String, String> fields, JsonCallback<String> callback) {
        send(api().bindCompany(form(fields)), String.class, callback);
    }

    public void verifyBank(String name, String idcard, String code, JsonCallback<String> callback) {
        send(api().verifyBank(form("name", name, "idcard", idcard, "code", code)), String.class, callback);
    }

    public void sendBankSms(String type, JsonCallback<String> callback) {
        send(api().sendbankSms(form("type", type)), String.class, callback);
    }

    /** Searches the banks by name; the callback gets the whole reply, its caller reads "data" itself. */
    public void selectBank(String keyword, String start, String limit, JsonCallback<JsonObject> callback) {
        // The identity reader hands on the whole reply that NetUtil accepted instead of its "data"
        // member. That is why this call builds its own chain rather than going through send and
        // data().
        observe(api().bankquery(form("keyword", keyword, "start", start, "limit", limit)), json -> json, callback)
                .subscribe(data -> { }, e -> { });
    }

    //ETC
    public void selectappbyexample(String tjid, int limit, int page, JsonCallback<ETCLicenseBean> callback) {
        // limit is turned into text and placed before page, which is also turned into text.
        send(api().selectappbyexample(form("tjid", tjid, "limit", "" + limit, "page", "" + page)), ETCLicenseBean.class, callback);
    }

    public void getbyexample(String tjid, String licenseplate, int limit, int page, JsonCallback<ETCBean> callback) {
        // Same paging as selectappbyexample, with the plate number added between tjid and limit.
        send(api().getbyexample(form("tjid", tjid, "licenseplate", licenseplate, "limit", "" + limit, "page", "" + page)), ETCBean.class, callback);
    }
}
