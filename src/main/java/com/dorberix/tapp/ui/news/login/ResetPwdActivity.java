/*
 * Runs the password reset screen: the user enters a phone number, requests an SMS code, then
 * submits that code with a new password typed twice. A text watcher on the phone field enables the
 * get-code button only for input that RegexpUtil.matchPhone accepts. A click on that button
 * reaches sendSms, which shows the shared loading dialog and, when the server returns action code
 * 1, starts a TimeCount bound to the button. onReset checks the fields in order and stops at the
 * first failure with a toast, otherwise it sends the reset request and closes the screen on action
 * code 1. The two eye icons share the isOpen flag through showPwd.
 */
package com.dorberix.tapp.ui.news.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.TimeCount;
import com.dorberix.tapp.toolutils.ToastUtils;

/**
 * 重设密码
 */
public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_forget_username)
    EditText phoneEdit;
    @BindView(R.id.bt_foeget_get_code)
    Button getCodeBt;
    @BindView(R.id.et_forget_code)
    EditText codeEdit;
    @BindView(R.id.et_forget_pwd_first)
    EditText firstEdit;
    @BindView(R.id.et_forget_pwd_second)
    EditText secondEdit;
    @BindView(R.id.bt_pwd_reset)
    Button resetBt;
    @BindView(R.id.iv_pwd_state_1)
    ImageView ivPwdState1;
    @BindView(R.id.iv_pwd_state_2)
    ImageView ivPwdState2;

    /**
     * Built once in initView and used by both requests. onFailure and OnNullData dismiss it, and
     * onPause dismisses it if it is still showing.
     */
    private LoadingDialog dialog;
    /**
     * Created on the first successful code send and reused after that, so later sends call start
     * on the same instance.
     */
    TimeCount timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // The toolbar text view holds the title, so the action bar's own title is hidden. The
        // navigation icon simply finishes the activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("忘记密码");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        dialog = new LoadingDialog.Builder(this)
                .setShowMessage(false)
                .setCancelable(true)
                .setCancelOutside(true).create();
        final EditText tempETView = firstEdit;
        final EditText tempETView2 = secondEdit;
        final ImageView tempIView = ivPwdState1;
        final ImageView tempIView2 = ivPwdState2;

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and needs both exactly 11 characters and a regex match. For
                // example, a 10-digit entry keeps the button grey and disabled, and deleting a
                // digit from a valid number disables it again.
                if (s.length() == 11 && RegexpUtil.matchPhone(s.toString())) {
                    getCodeBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    getCodeBt.setEnabled(true);
                } else {
                    getCodeBt.setTextColor(getResources().getColor(R.color.colorTextLightGray));
                    getCodeBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each call installs a click listener that toggles its own field, but both listeners read
        // and write the single isOpen flag.
        showPwd(tempETView, tempIView);
        showPwd(tempETView2, tempIView2);
    }

    /**
     * Shared by both eye icons. After the first icon shows its field, isOpen is true, so the next
     * click on the second icon takes the hide branch and does nothing visible.
     */
    private boolean isOpen;

    @OnClick(R.id.bt_foeget_get_code)
    public void getCode() {
        // The number is not checked again here. Only the watcher's check decides whether this
        // button can be clicked.
        String phoneNumber = phoneEdit.getText().toString().trim();
        sendSms(phoneNumber);
    }

    @OnClick(R.id.bt_pwd_reset)
    public void onReset() {
            // Every input is trimmed, so spaces at either end of a password are dropped before the
            // length and match checks.
            String phoneNumber = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            String pwd = firstEdit.getText().toString().trim();
            String pwd2 = secondEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || !RegexpUtil.matchPhone(phoneNumber)) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的手机号");
                return;
            }
            // Only the length is checked: the code must have exactly 4 characters, and any
            // characters pass.
            if (TextUtils.isEmpty(code) || code.length() != 4) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的验证码");
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入密码");
                return;
            }
            // Length is counted after trimming: 6 and 20 pass, while 5 or 21 fail. Any characters
            // are allowed.
            if (pwd.length() < 6 || pwd.length() > 20) {
                ToastUtils.showLongToastCenter(this, "请输入6-20位的数字，字母的新密码");
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入确认密码");
                return;
            }

            if (!TextUtils.equals(pwd, pwd2)) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "两次密码输入不一致");
                return;
            }

            // The dialog stays up until a callback dismisses it.
            dialog.show();
            NyManage.getInstance(this).forgetpass(phoneNumber, pwd, code, new JsonCallback<String>() {


                @Override
                public void onFailure(String msg) {
                    dialog.dismiss();
                    ToastUtils.showLongToastCenter(getApplicationContext(), msg);
                }

                @Override
                public void OnNullData(int actioncode, String msg) {
                    dialog.dismiss();
                    // Action code 1 shows the server message and closes the screen. Any other code
                    // shows the message and leaves the form filled for another try. Concatenating
                    // with "" displays the text null when msg is null.
                    if (actioncode == 1) {
                        ToastUtils.showLongToastCenter(getApplicationContext(), "" + msg);
                        finish();
                    } else {
                        ToastUtils.showLongToastCenter(getApplicationContext(), "" + msg);
                    }

                }

                @Override
                public void onSuccess(String msg) {

                }
            });

    }


    public void showPwd(final EditText pwdView, final ImageView ivPwdState) {

        ivPwdState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Switches between plain and masked text and marks the icon selected while the
                // text is shown. The current state comes from the shared flag, not from this
                // field.
                if (!isOpen) {
                    ivPwdState.setSelected(true);
                    isOpen = true;
                    pwdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    ivPwdState.setSelected(false);
                    isOpen = false;
                    pwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    private void sendSms(String phone) {

        dialog.show();
        NyManage.getInstance(this).smsSend("6", phone, new JsonCallback<String>() {

            @Override
            public void onFailure(String msg) {
                dialog.dismiss();
                ToastUtils.showLongToastCenter(App.getInstance(), "" + msg);
            }

            @Override
            public void OnNullData(int actioncode, String msg) {
                dialog.dismiss();

                // Only action code 1 starts the countdown, built with 60000, 1000 and the get-code
                // button. Other codes just show the server message.
                if (actioncode == 1) {
                    ToastUtils.showLongToastCenter(App.getInstance(), "验证码发送成功，请注意查收");
                    if (null == timeCount) {
                        timeCount = new TimeCount(60000, 1000, getCodeBt);
                    }
                    timeCount.start();
                } else {
                    ToastUtils.showLongToastCenter(App.getInstance(), "" + msg);
                }
            }

            @Override
            public void onSuccess(String msg) {

            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();
        // Prevents the dialog from staying on screen after the activity is paused mid-request. A
        // callback that arrives later calls dismiss again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
