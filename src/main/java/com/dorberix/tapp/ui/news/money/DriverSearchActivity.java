/*
 * Layout and views come through BaseActivity's getLayoutId and initView hooks. The search button
 * passes the trimmed field text to search, which checks the format locally before any network
 * call. Each of the three callback outcomes then becomes either a screen change or a centred long
 * toast.
 */
package com.dorberix.tapp.ui.news.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;

/**
 * 添加新司机: looks the driver's phone number up; a number not yet registered goes on to
 * DriverRegisterActivity to register that driver, a registered one is only reported.
 */
public class DriverSearchActivity extends BaseActivity {

    /**
     * Read only when the search button is tapped, not as the text changes.
     */
    private EditText edPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("添加新司机");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edPhone = findViewById(R.id.ed_phone);
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops spaces around a pasted number before the format check.
                search(edPhone.getText().toString().trim());
            }
        });
    }

    private void search(String phone) {
        // A malformed number never reaches the server; the user sees a prompt and can correct the
        // field.
        if (!RegexpUtil.matchPhone(phone)) {
            ToastUtils.showLongToastCenter(this, "请输入正确的手机号");
            return;
        }
        // true: no driver has registered with this number yet.
        NyManage.getInstance(this).isRegister(phone, new JsonCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    // A bare Intent with no extras; this screen is not finished, so it stays on
                    // the back stack beneath the register screen.
                    startActivity(new Intent(DriverSearchActivity.this, DriverRegisterActivity.class));
                } else {
                    ToastUtils.showLongToastCenter(DriverSearchActivity.this, "该司机已注册");
                }
            }

            @Override
            public void onFailure(String msg) {
                // The network layer's message is shown as it is.
                ToastUtils.showLongToastCenter(DriverSearchActivity.this, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // code is not used here; only msg reaches the user.
                ToastUtils.showLongToastCenter(DriverSearchActivity.this, msg);
            }
        });
    }
}
