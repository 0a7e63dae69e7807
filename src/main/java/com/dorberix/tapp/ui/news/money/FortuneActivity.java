/*
 * Sets up a toolbar whose back arrow finishes the screen, then fills the screen from two intent
 * extras alone, with no network request of its own.
 */
package com.dorberix.tapp.ui.news.money;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;

/**
 * 我的财富: the owner-binding state the earnings tab found ("bindtype", sign "1" = bound) and the
 * earnings rules page it was given ("ruleUrl").
 */
public class FortuneActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fortune;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的财富");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_bind_state)).setText(
                "1".equals(getIntent().getStringExtra("bindtype")) ? "已绑定车主" : "未绑定车主");
        // Null when the caller passed no ruleUrl extra.
        String ruleUrl = getIntent().getStringExtra("ruleUrl");
        WebView webRule = findViewById(R.id.web_rule);
        // A plain WebViewClient keeps links tapped on the rule page inside this WebView rather
        // than handing them to a browser app.
        webRule.setWebViewClient(new WebViewClient());
        // With no ruleUrl, or an empty one, the WebView is left blank.
        if (!TextUtils.isEmpty(ruleUrl)) {
            webRule.loadUrl(ruleUrl);
        }
    }
}
