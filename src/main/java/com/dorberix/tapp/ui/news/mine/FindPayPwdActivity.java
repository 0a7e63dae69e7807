/*
 * Leads the user through an SMS code check before setting or recovering the pay password. initView
 * picks the title from the paystatus extra and shows the masked phone. The get-code button sends
 * an SMS to the full phone number and starts a countdown when the reply has code 1. The reset
 * button checks that the entered code has four characters and validates it with the server; when
 * it is valid, it opens PayPwdActivity carrying the status and the code.
 */
package com.dorberix.tapp.ui.news.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.TimeCount;
import com.dorberix.tapp.toolutils.ToastUtils;

public class FindPayPwdActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.bt_foeget_get_code)
    Button btFoegetGetCode;
    @BindView(R.id.bt_pwd_reset)
    Button btPwdReset;
    @BindView(R.id.tv_forget_username)
    TextView tvForgetUsername;


    /**
     * Set to the current instance in initView, so it points to the most recently created screen.
     */
    public static FindPayPwdActivity activity;
    private int status;
    TimeCount timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_pwd;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView(Bundle savedInstanceState) {
        activity = this;
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra defaults to 0; 0 gives the set-password title, 2 the recovery title, and
        // any other value keeps the title from the layout.
        status = getIntent().getIntExtra("paystatus", 0);
        if (status == 0)
        tvToolbarTitle.setText("设置支付密码");
        else if (status ==2){
            tvToolbarTitle.setText("找回支付密码");

        }

        // Only a masked form of the phone is shown; the SMS calls use RegexpUtil.getPhone()
        // instead.
        tvForgetUsername.setText(RegexpUtil.invisiblePhone());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after the base onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.bt_foeget_get_code, R.id.bt_pwd_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_foeget_get_code:
                // No SMS is sent while the masked phone text is empty.
                if (!TextUtils.isEmpty(tvForgetUsername.getText().toString())) {
                    sendSms(RegexpUtil.getPhone());
                }
                break;
            case R.id.bt_pwd_reset:
                String trim = etForgetCode.getText().toString().trim();
                // The trimmed code must be exactly four characters, so "123" is rejected and "
                // 1234 " is sent as 1234; the characters are not checked to be digits.
                if (TextUtils.isEmpty(trim) || trim.length() != 4) {
                    ToastUtils.showLongToastCenter(this, "请输入四位数的验证码");
                    return;
                }
                validsms(RegexpUtil.getPhone(), trim);
        }
    }


    private void sendSms(String mobile) {
        // Passes the same "7" as validsms; a reply comes through OnNullData, where code 1 counts
        // as sent.
        NyManage.getInstance(this).smsSendEncryption("7", mobile, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String s) {
                // "" + s turns a null message into the text null rather than failing.
                ToastUtils.showLongToastCenter(App.getInstance(), "" + s);

            }

            @Override
            public void OnNullData(int i, String msg) {
                if (i == 1) {
                    ToastUtils.showLongToastCenter(App.getInstance(), "验证码发送成功，请注意查收");
                    // The countdown, built with the values 60000 and 1000 milliseconds and the
                    // get-code button, is created once and restarted on each later send.
                    if (timeCount == null) {
                        timeCount = new TimeCount(60000L, 1000L, btFoegetGetCode);

                    }
                    timeCount.start();
                } else {
                    ToastUtils.showLongToastCenter(App.getInstance(), "" + msg);
                }
            }
        });

    }


    private void validsms(String phone, String smscode) {
        NyManage.getInstance(this).validsms(phone, "7", smscode, new JsonCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false result does nothing, leaving the user on this screen without a message.
                if (aBoolean) {
                    Intent intent = new Intent(FindPayPwdActivity.this, PayPwdActivity.class);
                    // The status from paystatus and the checked code travel on to PayPwdActivity
                    // as paypwdtype and paypwdcode.
                    intent.putExtra("paypwdtype", status);
                    intent.putExtra("paypwdcode", smscode);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(String s) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + s);

            }

            @Override
            public void OnNullData(int i, String s) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + s);

            }
        });


    }



}
