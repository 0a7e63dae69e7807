/*
 * Shows a web page inside the activity, starting from the "ruleUrl" intent extra, and routes every
 * link the page follows through its own code. TheWebViewClient intercepts each navigation and
 * passes it to doSchemeJump, which loads http and https pages in the same WebView with a fixed
 * Referer header, hands other schemes to an outside app, and tries an app link when a query
 * parameter named scheme carries one. onPageFinished records each finished URL in loadHistoryUrls,
 * which the toolbar back arrow uses, while the hardware back key uses the WebView's own history.
 */
package com.dorberix.tapp.ui.news.mine.insurance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InsuranceH5Activity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_line_add)
    LinearLayout llLineAdd;
    private HashMap<String, String> headers;
    /**
     * Finished page URLs in load order; onPageFinished appends and the toolbar back arrow trims.
     */
    private List<String> loadHistoryUrls = new ArrayList<>();
    boolean isFirstLoad = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        //去掉默认的title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through loadHistoryUrls. With [A, B, C] the target is B; removing C
                // and then B leaves [A], and when B finishes loading onPageFinished appends it
                // again, giving [A, B]. With one entry or none the activity closes.
                if (loadHistoryUrls.size() > 1) {
                    String fail_url = loadHistoryUrls.get(loadHistoryUrls.size() - 2);
                    loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                    int count = loadHistoryUrls.size();
                    if (count > 0) {
                        loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                    }
                    webview.loadUrl(fail_url);
                } else {
                    finish();
                }
            }
        });


        headers = new HashMap<>();
        webview.setWebViewClient(new TheWebViewClient());

        headers = new HashMap<>();
        headers.put("Referer", "http://www.insurance-partner.example");

        webview.loadUrl(getIntent().getStringExtra("ruleUrl"), headers);

        WebSettings webSettings = webview.getSettings();
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置允许JS弹窗

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        webSettings.setUseWideViewPort(true);
        // 适应内容大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webview.requestFocus();
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


    }

    /**
     * An empty url does nothing. A URL with no scheme makes getScheme return null, so the equals
     * call throws and the catch only prints the trace, leaving the page as it was.
     */
    public void doSchemeJump(String url, Map<String, String> headers) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri localUri = Uri.parse(url);
                String scheme = localUri.getScheme();
                if (scheme.equals("http") || scheme.equals("https")) {
                    loadUrl(url, localUri, headers);
                } else {
                    openBrowser(url);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a query parameter named scheme starts with the prefix tested below, its URL-decoded
     * value is opened as an app intent instead of loading the page. If that fails, the original
     * URL goes to an outside browser and this activity closes. Any other URL loads in the WebView
     * with the given headers.
     */
    private void loadUrl(String url, Uri localUri, Map<String, String> headers) {
        Bundle localBundle = parseExtras(localUri);
        if (localBundle != null && localBundle.containsKey("scheme")) {
            String schemeUrl = localBundle.getString("scheme");
            if (schemeUrl != null && schemeUrl.startsWith("alipays")) {
                String url2 = URLDecoder.decode(schemeUrl);
                try {
                    open(url2);
                } catch (Exception e) {
                    e.printStackTrace();
                    openBrowser(url);
                    finish();
                }
                return;
            }
        }
        webview.loadUrl(url, headers);
    }

    /* 获取Uri中的数据 */
    public static Bundle parseExtras(Uri localUri) {
        Bundle localBundle = null;
        Set<String> set = localUri.getQueryParameterNames();
        for (String str : set) {
            String value = localUri.getQueryParameter(str);
            if (localBundle == null) {
                localBundle = new Bundle();
            }
            localBundle.putString(str, value);
        }
        return localBundle;
    }


    //打开系统浏览器
    private void openBrowser(String url) {
        // A failure to start the ACTION_VIEW intent, such as no app able to handle the URI, is
        // printed and otherwise ignored.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转到指定的app应用，如果有安装，则跳转这个应用
    private void open(String url) throws URISyntaxException {
        // A malformed intent URI throws URISyntaxException, which loadUrl catches and answers by
        // opening a browser.
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        // Adding BROWSABLE and clearing the component and selector leaves only implicit
        // resolution, so the intent can reach only activities that accept browsable intents.
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_insuranceh5;
    }

    class TheWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "http://www.insurance-partner.example");
            isFirstLoad = true;
            doSchemeJump(url, headers);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages reached by the back key are appended as well. The title is only replaced when
            // non-empty, so an untitled page keeps the previous title.
            loadHistoryUrls.add(url);
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }

        /**
         * The default WebViewClient handling cancels the load on a certificate error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has no history to go back to, the key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.setVisibility(View.GONE);
            webview.removeAllViews();
            webview.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

    /**
     * Uses reflection to null the static field sConfigCallback of android.webkit.BrowserFrame; if
     * the class or field is absent or access is denied, the exception is swallowed and nothing
     * changes.
     */
    public void releaseAllWebViewCallback() {
        try {
            Field field = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            if (field != null) {
                field.setAccessible(true);
                field.set(null, null);
            }

        } catch (NoSuchFieldException e) {
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        }

    }

}
