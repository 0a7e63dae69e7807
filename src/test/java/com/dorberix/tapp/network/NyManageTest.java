/*
 * Drives NyManage's requests end to end against a JDK HttpServer bound to the loopback address, on
 * a port the system picks. The server's address is published in the tapp.baseUrl system property
 * for the length of each test. Its single handler records the latest request's path, headers and
 * body, and answers with the JSON registered in replies for that path, or with an empty 500 when
 * none is registered. Each test makes a call with a Recorder, pumps the main looper through await
 * until a callback has fired, and only then checks what the server captured and what the callback
 * got. The tests cover the plain login form, the encrypted and signed form, routing by reply code,
 * and a paged list.
 */
package com.dorberix.tapp.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.bean.WaybillDetailBean;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.safety.MD5;
import com.dorberix.tapp.ui.news.utils.list_view.IListView;
import com.dorberix.tapp.ui.news.utils.list_view.ObservableControl;
import com.dorberix.tapp.ui.news.utils.list_view.RecordQueryObservable;
import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** NyManage through HeaderInterceptor, the converter and NetUtil, against a server in the test. */
@RunWith(RobolectricTestRunner.class)
public class NyManageTest {

    /**
     * Created and started before each test and stopped after it, so no server carries over between
     * tests.
     */
    private HttpServer server;
    /**
     * Reply bodies keyed by request path. Tests fill it before making the call, and a path left
     * out gets the empty 500 that repliesAreRoutedByTheirCode relies on.
     */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * These three fields are written on the server's thread and read on the test thread, hence
     * volatile. They hold only the latest request, so each test checks them right after its own
     * call.
     */
    private volatile String path;
    private volatile Headers headers;
    private volatile String body;

    /**
     * Turns whichever of the three callbacks fired into one string the tests compare directly, for
     * example "null:1:修改成功" for a code-1 reply without data.
     */
    static class Recorder<T> implements JsonCallback<T> {
        volatile String event;
        T data;
        boolean onMainThread;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // Records whether delivery happened on the main looper; the login test requires that
            // it did.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            // Set last and volatile, so a thread that sees the event also sees data and
            // onMainThread, which were written before it.
            event = "success";
        }

        @Override
        public void onFailure(String msg) {
            event = "failure:" + msg;
        }

        @Override
        public void OnNullData(int errorCode, String msg) {
            event = "null:" + errorCode + ":" + msg;
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port and backlog 0 takes the default. Binding to
        // loopback keeps the server local to the test machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            body = read(exchange.getRequestBody());
            String reply = replies.get(path);
            // A missing reply becomes an empty body with status 500. For an empty body the length
            // -1 tells HttpServer to send no body at all, whereas 0 would mean a chunked one.
            byte[] bytes = (reply == null ? "" : reply).getBytes(UTF_8);
            exchange.sendResponseHeaders(reply == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The port is read back after start because it was only chosen at bind time.
        System.setProperty("tapp.baseUrl", "http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that a later test never reaches this stopped server.
        System.clearProperty("tapp.baseUrl");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies until read returns -1 at the end of the request body.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Decoded as UTF-8 so bodies compare as text with the expected strings, including the
        // Chinese ones.
        return out.toString("UTF-8");
    }

    /** Runs the main looper, where the callbacks arrive, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10 seconds. On timeout the final assert fails with "no callback"
        // instead of the test hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The main looper does not run on its own under Robolectric, so idle() runs the
            // callbacks posted to it. The short sleep gives the network thread time between
            // rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    private static NyManage nyManage() {
        return NyManage.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Undoes the request encoding with decodeAndDecryptByBase64AndDes3 under the key from
     * RequestDataBuilder.produceSecretKey(), then parses the JSON into a map. Every field sent is
     * a string, so the result equals a HashMap of strings.
     */
    private static Map<?, ?> decodedForm(String encrypted) {
        String json = BodyEncodeDecodeUtils.decodeAndDecryptByBase64AndDes3(RequestDataBuilder.produceSecretKey(), encrypted);
        return new Gson().fromJson(json, Map.class);
    }

    @Test
    public void loginGoesOutAsAPlainFormAndItsDataIsMappedToTheUser() throws Exception {
        replies.put("/user-service/login", "{\"code\":1,\"msg\":\"ok\",\"data\":{\"secretKey\":\"k9\",\"sessionId\":\"s9\","
                + "\"tjId\":\"1007\",\"mobile\":\"13800000001\",\"name\":\"张三\"}}");
        Recorder<UserInfoEntity> recorder = new Recorder<>();
        nyManage().login("13800000001", "pw&1", recorder);
        await(() -> recorder.event != null);

        // The password "pw&1" is form-encoded, so its ampersand arrives as %26 rather than
        // starting a new field.
        assertEquals("username=13800000001&password=pw%261", body);
        assertEquals("23", headers.getFirst("apptype"));
        assertEquals("1", headers.getFirst("iversion"));
        // Login goes out with neither a sign header nor a session header.
        assertNull(headers.getFirst("sign"));
        assertNull(headers.getFirst("sessionid"));
        assertEquals("success", recorder.event);
        assertTrue(recorder.onMainThread);
        // The reply's data fields map onto UserInfoEntity's getters, the Chinese name included.
        assertEquals("s9", recorder.data.getSessionId());
        assertEquals("k9", recorder.data.getSecretKey());
        assertEquals("1007", recorder.data.getTjId());
        assertEquals("张三", recorder.data.getName());
    }

    @Test
    public void encryptedCallSendsItsFieldsUnderTheSessionKeyWithSignAndSession() throws Exception {
        // A stored session key and id, as a login leaves them; the sessionid header must then
        // carry s9.
        SPUtils.put("secretKey", "k9");
        SPUtils.put("sessionId", "s9");
        replies.put("/user-service/user/updatepaypass", "{\"code\":1,\"msg\":\"修改成功\"}");
        Recorder<String> recorder = new Recorder<>();
        nyManage().updatepaypass("654321", "123456", recorder);
        await(() -> recorder.event != null);

        Map<String, String> expected = new HashMap<>();
        expected.put("newpass", "654321");
        expected.put("oldpass", "123456");
        // The form fields come back intact once the body is decoded.
        assertEquals(expected, decodedForm(body));
        assertEquals("s9", headers.getFirst("sessionid"));
        assertNull(headers.getFirst("Encrypt"));
        // Rebuilds the expected sign from the six header values plus data (the encrypted body) and
        // secretkey. The TreeMap keeps the names sorted, and changeMapToSortedString joins them.
        // The uppercase MD5.md5 digest of that string must equal the sign header, so adding or
        // dropping any of these names changes the digest.
        Map<String, String> signed = new TreeMap<>();
        for (String name : new String[]{"apptype", "versioncode", "timestamp", "random", "iversion", "sessionid"}) {
            signed.put(name, headers.getFirst(name));
        }
        signed.put("data", body);
        signed.put("secretkey", RequestDataBuilder.produceSecretKey());
        assertEquals(MD5.md5(CryptoUtils.changeMapToSortedString(signed)).toUpperCase(), headers.getFirst("sign"));
        // code 1 without data
        assertEquals("null:1:修改成功", recorder.event);
    }

    @Test
    public void repliesAreRoutedByTheirCode() throws Exception {
        replies.put("/niuyun-service/hyorder/getspordercount", "{\"code\":1,\"msg\":\"ok\",\"data\":{\"count\":3}}");
        Recorder<String> count = new Recorder<>();
        nyManage().getWaybillNub(count);
        await(() -> count.event != null);
        // A String callback receives the data object as its raw JSON text.
        assertEquals("{\"count\":3}", count.data);

        replies.put("/niuyun-service/hyorder/getsporderdetails", "{\"code\":30000003,\"msg\":\"参数错误\"}");
        Recorder<WaybillDetailBean> detail = new Recorder<>();
        nyManage().getWaybillData("88", detail);
        await(() -> detail.event != null);
        // A code other than 1 goes to onFailure with the server's msg.
        assertEquals("failure:参数错误", detail.event);

        // With no reply registered, the server answers 500 with no body, which reaches onFailure
        // as a message starting with "HTTP 500".
        replies.remove("/niuyun-service/hyorder/getsporderdetails");
        Recorder<WaybillDetailBean> broken = new Recorder<>();
        nyManage().getWaybillData("88", broken);
        await(() -> broken.event != null);
        assertTrue(broken.event, broken.event.startsWith("failure:HTTP 500"));
    }

    @Test
    public void aListMethodFeedsItsPageToTheListControl() throws Exception {
        // The list call's body is decoded below with the same key, so a session key is stored
        // first.
        SPUtils.put("secretKey", "k9");
        replies.put("/niuyun-service/record/query", "{\"code\":1,\"msg\":\"ok\",\"data\":{\"pageNum\":2,\"pageSize\":10,"
                + "\"total\":11,\"isLastPage\":true,\"list\":[{\"hyid\":\"42\",\"status\":1,\"title\":\"A-B\"}]}}");
        Recorder<RecordQuery> recorder = new Recorder<>();
        RecordQueryObservable control = new RecordQueryObservable();
        // The cast gives the lambda its target type. The control hands in limit and page, which
        // are sent as strings, with status fixed at "1".
        control.setBuildRequest((ObservableControl.BuildRequest) (limit, page) ->
                nyManage().recordquery("1", "" + page, "" + limit, recorder));
        // One-element arrays let the anonymous IListView record results that the test thread then
        // reads.
        final Object[] filled = new Object[1];
        final boolean[] completed = new boolean[1];
        control.attachListView(new IListView() {
            public void onRefresh() { }
            public void onLoadMore() { }
            public void Compeleted() { completed[0] = true; }
            public void onError() { }
            public void fillData(Object list, boolean isRefresh) { filled[0] = list; }
        });
        // A non-refresh load; the body checked below shows that it asked for page 2 with a limit
        // of 10.
        control.findData(false);
        await(() -> completed[0]);

        Map<String, String> expected = new HashMap<>();
        expected.put("status", "1");
        expected.put("page", "2");
        expected.put("limit", "10");
        assertEquals(expected, decodedForm(body));
        RecordQuery page = (RecordQuery) filled[0];
        // fillData gets the same page the callback received, with pageNum 2 read back as the
        // current page.
        assertEquals(page, recorder.data);
        assertEquals(2, page.getCurrentPage());
        assertTrue(page.isLastPage());
        assertEquals("42", page.getDatas().get(0).getHyid());
    }
}
