/*
 * Runs the driver registration screen. Typing an eleven-character phone number that passes the
 * phone pattern asks the server about the number, and the answer enables or greys out the get-code
 * button. Tapping that button starts a 60-second countdown and requests an SMS code. The register
 * button checks phone, code and password in that order and shows a message for the first one that
 * fails. Two text views get a clickable tail through addStyle, whose spans report clicks through
 * the shared callBack field, and the service link asks for the call permission before offering to
 * dial.
 */
package com.dorberix.tapp.ui.news.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.TimeCount;
import com.dorberix.tapp.toolutils.ToastUtils;

import rx.functions.Action1;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_register_phone)
    EditText phoneEdit;
    @BindView(R.id.et_register_code)
    EditText codeEdit;
    @BindView(R.id.et_register_pwd)
    EditText pwdEdit;
    @BindView(R.id.bt_register)
    Button registerBt;
    @BindView(R.id.bt_register_get_code)
    Button getCodeBt;
    @BindView(R.id.tv_contact_customer_service)
    TextView contactService;
    @BindView(R.id.tv_register_protocol)
    TextView protocalTv;
    @BindView(R.id.tv_to_info)
    TextView infoTv;
    /**
     * Created on the first get-code tap and reused for later taps.
     */
    TimeCount timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_driver;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //1.先设置toolbar标题
        setSupportActionBar(toolbar);
        // These calls use the action bar installed by setSupportActionBar just above, so that call
        // must stay first.
        getSupportActionBar().setDisplayShowTitleEnabled(false);//取消默认标题
        toolbarTitle.setText("注册司机");
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //2.设置返回状态
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A check runs only when the text is exactly eleven characters long. Each later
                // return to eleven characters, for example after deleting and retyping a digit,
                // sends another request.
                if (editable.length() == 11) {
                    if (RegexpUtil.matchPhone(editable.toString()))
                        isRegister(editable.toString());
                }
            }
        });

        String s1 = getResources().getString(R.string.toInfoVersion);
        String s2 = getResources().getString(R.string.serviceAgreement);
        // The span covers the last six characters of s1 and the last eight of s2; for a
        // 20-character s1 it runs from index 14 to 20. Each string needs at least that many
        // characters, or the start index is negative and setSpan throws.
        addStyle(infoTv, s1, getResources().getColor(R.color.colorTextDeepGray), true, s1.length() - 6, s1.length());
        addStyle(protocalTv, s2, getResources().getColor(R.color.colorPrimary), false, s2.length() - 8, s2.length());
        // The span's onClick receives the TextView that holds it, so the switch tells the two
        // links apart by that view's id. Setting the callback after addStyle still works, because
        // it is only read when a span is clicked.
        setOnClickCallBack(new ClickCallBack() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_register_protocol:
                        Toast.makeText(RegisterActivity.this, "用户协议", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.tv_to_info:
                        Toast.makeText(RegisterActivity.this, "信息部版", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.bt_register)
    public void onRegister() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one message shows. The
        // code must be exactly six characters after trimming, but its characters are not checked.
        if (!TextUtils.isEmpty(phone) && RegexpUtil.matchPhone(phone)) {
            if (!TextUtils.isEmpty(code) && code.length() == 6) {
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLongToastCenter(getApplicationContext(), "请输入密码");
                }

            } else {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的验证码");
            }

        } else {
            ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的手机号");
        }
    }

    @OnClick(R.id.tv_contact_customer_service)
    public void onContactService() {
        // Nothing happens if the user denies CALL_PHONE; the confirmation dialog appears only once
        // the permission is granted.
        RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    new CommomDialog(RegisterActivity.this, new CommomDialog.OnCloseListener() {
                        // The lint warning is suppressed because this listener is created only
                        // inside the granted branch.
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            // ACTION_CALL places the call directly rather than opening the dialer,
                            // which is why the permission was requested first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-0000-0000"));
                            startActivity(intent);

                        }
                    }, new CommomDialog.OnCloseListeners() {
                        @Override
                        public void onClicks(Dialog dialog, boolean confirm) {
                            dialog.dismiss();

                        }
                    }).setTitle("").setContent("是否拨打客服电话").setPositiveButton("确认").setNegativeButton("取消").show();
                }
            }
        });
    }

    @OnClick(R.id.bt_register_get_code)
    public void onGetSMSCode() {
        // The arguments are 60000 ms in total with 1000 ms steps, and the get-code button is
        // passed in.
        if (timeCount == null)
            timeCount = new TimeCount(60000, 1000, getCodeBt);
        // The countdown starts before the request is sent and does not depend on its outcome.
        timeCount.start();
        getSmsCode(phoneEdit.getText().toString().trim());
    }

    /**
     * Asks the server about the number. A true result turns the get-code button on; false greys it
     * out, disables it and tells the user the number is already registered. A failure shows the
     * returned message, and an empty response changes nothing, so the button keeps its previous
     * state.
     */
    private void isRegister(String phone) {
        NyManage.getInstance(this).isRegister(phone, new JsonCallback<Boolean>() {
            @Override
            public void OnNullData(int code, String msg) {

            }

            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    getCodeBt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    getCodeBt.setEnabled(true);
                } else {
                    getCodeBt.setTextColor(getResources().getColor(R.color.colorTextLightGray));
                    getCodeBt.setEnabled(false);
                    ToastUtils.showLongToastCenter(getApplicationContext(), "该号码已注册");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Sends the SMS request. Success only logs the returned text, and failures or empty responses
     * are ignored.
     */
    private void getSmsCode(String phone) {
        NyManage.getInstance(this).sendRegisterSmsCode(phone, new JsonCallback<String>() {
            @Override
            public void OnNullData(int code, String msg) {

            }

            @Override
            public void onSuccess(String data) {
                Logger.d(data);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Styles the characters from index up to, but not including, length, which is an end offset
     * rather than a count. They get the given colour and an optional underline, and become
     * clickable. LinkMovementMethod is what lets the TextView route taps to the span, and an empty
     * string leaves the view untouched.
     */
    private void addStyle(TextView tv, final String richText, final int color, final boolean isLine, int index, int length) {
        if (!TextUtils.isEmpty(richText)) {
            SpannableString spannableString = new SpannableString(richText);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(isLine);
                }

                @Override
                public void onClick(View v) {
                    if (callBack != null)
                        callBack.onClick(v);
                }
            }, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * Receives span clicks and is read at click time, so while it is null the spans do nothing.
     */
    ClickCallBack callBack;

    public void setOnClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ClickCallBack {
        void onClick(View v);
    }

}
