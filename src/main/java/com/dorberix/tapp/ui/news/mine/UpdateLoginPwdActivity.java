/*
 * Lets the user change the login password using an SMS code. initView sets up the toolbar and
 * shows a masked phone number from RegexpUtil. The get-code button asks NyManage to send an SMS.
 * The reset button checks the inputs, then calls updatepass. Replies arrive through JsonCallback,
 * where OnNullData with code 1 counts as success: after sending an SMS it starts a 60-second
 * countdown on the button, and after a reset it closes the screen. Both password fields share the
 * isOpen flag through showPwd.
 */
package com.dorberix.tapp.ui.news.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.TimeCount;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.login.LoginActivity;

import org.apache.commons.lang.StringUtils;

public class UpdateLoginPwdActivity extends BaseActivity {


    @BindView(R.id.et_forget_username)
    TextView etForgetUsername;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.bt_foeget_get_code)
    Button btFoegetGetCode;
    @BindView(R.id.et_forget_pwd_first)
    EditText etForgetPwdFirst;
    @BindView(R.id.iv_pwd_state_1)
    ImageView ivPwdState1;
    @BindView(R.id.et_forget_pwd_second)
    EditText etForgetPwdSecond;
    @BindView(R.id.iv_pwd_state_2)
    ImageView ivPwdState2;
    @BindView(R.id.bt_pwd_reset)
    Button btPwdReset;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    /**
     * A single flag shared by both eye-icon listeners set up in showPwd; each tap flips it and
     * picks the text transformation from its previous value.
     */
    private boolean isOpen;
    /**
     * Created on the first successful SMS send and reused afterwards; it ticks every 1000 ms for
     * 60000 ms and is handed the get-code button.
     */
    TimeCount timeCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_login_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("修改登录密码");
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Wires each eye icon to switch the password field beside it between plain and masked
        // text.
        showPwd(etForgetPwdFirst, ivPwdState1);
        showPwd(etForgetPwdSecond, ivPwdState2);
        String imo = SPUtils.get("imobile", "");
        // The label shows RegexpUtil.invisiblePhone(), while the number actually sent to the
        // server is RegexpUtil.getPhone(), read in onClick.
        etForgetUsername.setText(RegexpUtil.invisiblePhone());

    }


    @OnClick({R.id.bt_foeget_get_code, R.id.bt_pwd_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_foeget_get_code:
                // Only checks that the label is not empty; the number sent is fetched again from
                // RegexpUtil.getPhone().
                if (StringUtils.isNotEmpty(etForgetUsername.getText().toString())) {
                    sendSms(RegexpUtil.getPhone());
                }
                break;
            case R.id.bt_pwd_reset:
                String sms = etForgetCode.getText().toString().trim();
                String pwd = etForgetPwdFirst.getText().toString().trim();
                String pwdTo = etForgetPwdSecond.getText().toString().trim();
                // Checks run in order and stop at the first failure, each showing one toast. Input
                // is trimmed, so " 1234 " passes as 1234, while a code of 3 or 5 characters stops
                // here.
                if (TextUtils.isEmpty(sms) || sms.length() != 4) {
                    ToastUtils.showLongToastCenter(this, "请输入四位数的验证码！");
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showLongToastCenter(this, "请输入新密码");
                    return;
                }
                // Only the length is checked; a 5-character "abc12" or any 21-character entry
                // stops here.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    ToastUtils.showLongToastCenter(this, "请输入6-20位的数字，字母的新密码");
                    return;
                }

                if (TextUtils.isEmpty(pwdTo)) {
                    ToastUtils.showLongToastCenter(this, "请输入确认密码");
                    return;
                }
                // Compared after trimming, so trailing spaces in either field do not count as a
                // mismatch.
                if (!TextUtils.equals(pwd, pwdTo)) {
                    ToastUtils.showLongToastCenter(this, "两次密码输入不一致");
                    return;
                }

                // Sends the phone, the new password and the code. onSuccess does nothing, so the
                // user only hears back through onFailure or OnNullData.
                NyManage.getInstance(this).updatepass(RegexpUtil.getPhone(), pwd, sms, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String o) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLongToastCenter(UpdateLoginPwdActivity.this, "" + msg);

                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        // Code 1 is treated as success: the server message is shown and the screen
                        // closes. Any other code only shows the message.
                        if (code == 1) {
                            ToastUtils.showLongToastCenter(UpdateLoginPwdActivity.this, "" + msg);
                            finish();
                        } else {
                            ToastUtils.showLongToastCenter(getApplicationContext(), "" + msg);
                        }

                    }
                });

                break;
        }
    }


    /**
     * Replaces any earlier click listener on iv. The icon's selected state is set together with
     * the flag, true while the text is shown in plain form.
     */
    public void showPwd(EditText editText, ImageView iv) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    iv.setSelected(true);
                    isOpen = true;
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv.setSelected(false);
                    isOpen = false;
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }


    /**
     * Sends the fixed type argument "6" with the phone. On OnNullData code 1 it shows a
     * confirmation and starts the countdown; otherwise it shows the server message. Toasts use the
     * application context, so they still work after this activity is gone.
     */
    private void sendSms(String phone) {

        NyManage.getInstance(this).smsSend("6", phone, new JsonCallback<String>() {
            @Override
            public void onSuccess(String o) {


            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(App.getInstance(), "" + msg);

            }


            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getInstance(), "验证码发送成功，请注意查收");

                    // Reusing one TimeCount means a later send restarts the same countdown instead
                    // of putting a second one on the button.
                    if (timeCount == null) {
                        timeCount = new TimeCount(60000, 1000, btFoegetGetCode);
                    }
                    timeCount.start();
                } else {
                    ToastUtils.showLongToastCenter(App.getInstance(), "" + msg);
                }


            }
        });
    }

    /**
     * Clears everything stored through SPUtils, then opens LoginActivity with NEW_TASK and
     * CLEAR_TASK, so the existing back stack, this screen included, is removed.
     */
    public void onQuit() {
        SPUtils.clear(this);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }



}
