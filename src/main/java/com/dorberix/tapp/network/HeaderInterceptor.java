/*
 * OkHttp interceptor that adds common headers to every request: version code, app type, timestamp,
 * random digits and interface version. A request carrying the header "Encrypt: true" is also
 * signed. A non-POST request gets a session id and a signature over the common fields. A POST with
 * a body has its form fields turned into JSON, 3DES-encrypted and Base64-encoded as the new body,
 * and is signed over that ciphertext. Per-request values sit in instance fields, so intercept runs
 * under a lock on the interceptor.
 */
package com.dorberix.tapp.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorberix.tapp.App;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.safety.MD5;
import com.dorberix.tapp.toolutils.VersionUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderInterceptor implements Interceptor {

    /**
     * Seconds since the epoch, used by both the timestamp header and the signature so that the two
     * match.
     */
    private long timestamp;
    /**
     * Eight decimal digits from getRand, sent as a header and included in the signature.
     */
    private String random;

    private Request request;
    private Request.Builder newRequestBuilder;
    private String encryptHeader;
    private String secretkey;
    private String sessionId;
    private RequestBody requestBody;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The fields are reused on every call. This lock also covers chain.proceed, so only one
        // request at a time passes through this interceptor.
        synchronized (this) {
            request = chain.request();
            timestamp = System.currentTimeMillis() / 1000;
            random = getRand(8);
            //公共请求参数
            newRequestBuilder = request.newBuilder()
                    .header("versioncode", "" + VersionUtil.getVersionCode(App.getAppContext()))
                    .header("apptype", "23")
                    .header("timestamp", String.valueOf(timestamp))
                    .header("random", random)
                    .header("iversion", "1");
            //需要加密的请求头
            encryptHeader = request.header("Encrypt");
            // Any value except the exact string "true" skips signing, and the request goes out
            // with the common headers and the Encrypt header still attached.
            if (TextUtils.isEmpty(encryptHeader) || !encryptHeader.equals("true")) {
                return chain.proceed(newRequestBuilder.build());
            } else {
                // Non-POST requests are signed with no data entry, and their URL and body are left
                // unchanged.
                if (!TextUtils.equals(request.method(), "POST")) {
                    sessionId = (String) SPUtils.get("sessionId", "");
                    newRequestBuilder.removeHeader("Encrypt");
                    newRequestBuilder.header("sessionid", sessionId);
                    String sign = sign(timestamp, random, null);
                    newRequestBuilder.header("sign", sign);
                    return chain.proceed(newRequestBuilder.build());
                }

                requestBody = request.body();
                // Key produced for this request and used to encrypt the body below.
                secretkey = RequestDataBuilder.produceSecretKey();
                sessionId = (String) SPUtils.get("sessionId", "");

                if (null != requestBody) {
                    String postData = readRequestBody(requestBody);
                    Log.e("option", "intercept: "+requestBody.toString());
                    // The whole form body is URL-decoded and passed to CryptoUtils.getUrlParams;
                    // the resulting map is then serialised to JSON.
                    Map<String, Object> urlParams = CryptoUtils.getUrlParams(URLDecoder.decode(postData, "UTF-8"));

                    Gson gson = new Gson();
                    String para = gson.toJson(urlParams);

                    String encryData = BodyEncodeDecodeUtils.encodeData(secretkey, para);

                    // The ciphertext replaces the form body and is sent as application/json, and
                    // the Encrypt header is removed before sending.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryData);
                    newRequestBuilder.post(body);
                    newRequestBuilder.removeHeader("Encrypt");
                    // The signature covers this exact ciphertext string.
                    String sign = sign(timestamp, random, encryData);

                    newRequestBuilder.header("sign", sign);
                    newRequestBuilder.header("sessionid", sessionId);
                    return chain.proceed(newRequestBuilder.build());
                }
            }
            // Reached for an encrypted POST with no body: it carries the common headers and the
            // Encrypt header, with no sign or session id.
            return chain.proceed(newRequestBuilder.build());
        }
    }

    private String sign(Long timestamp, String random, String data) {
        // TreeMap keeps the keys in natural string order while they are collected.
        Map<String, String> o = new TreeMap<>();
        o.put("apptype", "23");
        if (data != null)
            o.put("data", data);
        o.put("versioncode", "" + VersionUtil.getVersionCode(App.getAppContext()));
        o.put("timestamp", timestamp.toString());
        o.put("random", random);
        o.put("iversion", "1");
        // The secret key and session id are fetched again here and put into the signed map; the
        // fields are overwritten too.
        secretkey = RequestDataBuilder.produceSecretKey();
        sessionId = (String) SPUtils.get("sessionId", "");
        o.put("secretkey", secretkey);
        o.put("sessionid", sessionId);

        Set<Map.Entry<String, String>> entries = o.entrySet();
        String s = CryptoUtils.changeMapToSortedString(o);
        // The MD5 hex of the map's sorted string form is uppercased to become the sign header.
        String sign = MD5.md5(s).toUpperCase();
        return sign;
    }

    public String readRequestBody(RequestBody requestBody) {
        Buffer buffer = new Buffer();
        try {
            // Writes the body into an in-memory buffer. The charset is UTF-8 unless the content
            // type names one.
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            Charset UTF8 = Charset.forName("UTF-8");
            MediaType.parse("application/json");
            Charset charset = UTF8;
            charset = Charset.forName("UTF-8");
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // Gives null for a body that looks binary, or when writing it fails.
            if (isPlaintext(buffer)) {
                String string = buffer.readString(charset);
                return string;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Heuristic check that looks at up to 16 code points within the first 64 bytes. Any control
     * character other than whitespace, such as a NUL byte, marks the buffer as binary, and an
     * empty buffer counts as text.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multi-byte UTF-8 sequence cut short by the 64-byte prefix ends up here and counts
            // as binary.
            return false;
        }
    }

    /**
     * Builds a string of length decimal digits, each from 0 to 9 drawn from SecureRandom; a zero
     * or negative length gives "".
     */
    public static String getRand(int length) {
        String val = "";
        if (length <= 0) {
            return val;
        }
        SecureRandom random = new SecureRandom();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
