/*
 * A settings menu. After the usual toolbar setup, initView wires three rows to open the
 * login-password, reminder and about screens through NYBaseActivity's startActivity(Class) helper.
 * It loads no data and keeps no state.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.base.NYBaseActivity;

import java.util.Objects;

/**
 * 设置: leads to changing the login password, the reminder settings and the about page.
 */
public class SetingActivity extends NYBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // requireNonNull fails early if the theme gives no action bar; the unchecked calls below
        // rely on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("设置");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(view -> finish());

        findViewById(R.id.tv_update_login_pwd).setOnClickListener(v -> startActivity(UpdateLoginPwdActivity.class));
        findViewById(R.id.tv_seting_remind).setOnClickListener(v -> startActivity(RemindActivity.class));
        findViewById(R.id.tv_about_us).setOnClickListener(v -> startActivity(AboutUsActivity.class));
    }
}
