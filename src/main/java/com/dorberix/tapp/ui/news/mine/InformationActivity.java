/*
 * Shows the user's profile as the server returns it. After the toolbar is set up, initView
 * requests the info object once, and onSuccess fills five labels and the avatar from its fields. A
 * failure or an empty reply only shows the server's message as a toast and leaves the labels as
 * the layout has them.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dorberix.tapp.R;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.ui.news.base.NYBaseActivity;

import java.util.Objects;

/**
 * 个人信息: the user's avatar, name, phone, member number, ID card and registration time, as the
 * server has them.
 */
public class InformationActivity extends NYBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // requireNonNull fails early if the theme gives no action bar; the later unchecked
        // getSupportActionBar calls depend on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("个人信息");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(view -> finish());
        getData();
    }

    private void getData() {
        NyManage.getInstance(this).getinfo(new JsonCallback<JsonObject>() {
            // Each of the five text keys must be present and not JSON null. get returns null for a
            // missing key, and getAsString on a JSON null throws, so either case stops onSuccess
            // before the avatar is loaded.
            @Override
            public void onSuccess(JsonObject info) {
                ((TextView) findViewById(R.id.tv_info_name)).setText("姓名：" + info.get("name").getAsString());
                ((TextView) findViewById(R.id.tv_info_phone)).setText("手机号：" + info.get("mobile").getAsString());
                ((TextView) findViewById(R.id.tv_info_tjid)).setText("会员号：" + info.get("tjid").getAsString());
                ((TextView) findViewById(R.id.tv_info_idcard)).setText("身份证号：" + info.get("idcard").getAsString());
                ((TextView) findViewById(R.id.tv_info_regtime)).setText("注册时间：" + info.get("regtime").getAsString());
                // Only head may be missing or JSON null. Both cases load a null model, which Glide
                // shows as the error drawable image_avatar.
                GlideApp.with(InformationActivity.this)
                        .load(info.get("head") != null && !info.get("head").isJsonNull() ? info.get("head").getAsString() : null)
                        .error(R.drawable.image_avatar)
                        .into((ImageView) findViewById(R.id.iv_head));
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            // An empty reply gets the same toast as a failure; the code is not examined.
            @Override
            public void OnNullData(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
