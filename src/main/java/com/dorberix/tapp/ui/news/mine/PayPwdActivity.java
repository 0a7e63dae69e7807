/*
 * Runs a custom numeric keypad and password field through one of three pay-password flows, chosen
 * by the "paypwdtype" extra: 0 sets a new password, 1 changes it after checking the old one, and 2
 * resets it with a code. Each finished entry goes to checkType, where status and the isCheck and
 * isFirst flags decide whether the entry is the old password, a first new entry or its
 * confirmation. Server calls through NyManage answer via JsonCallback. OnNullData with code 1
 * advances the flow or finishes; other codes and onFailure clear the field and show the message in
 * tvHint2.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.widget.Keyboard;
import com.dorberix.tapp.core.widget.PayEditText;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;

public class PayPwdActivity extends BaseActivity {


    @BindView(R.id.PayEditText_pay)
    PayEditText PayEditTextPay;
    @BindView(R.id.KeyboardView_pay)
    Keyboard KeyboardViewPay;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;

    /**
     * Keypad labels by position: positions 0 to 8 are digits 1 to 9, 9 and 11 are both "<<", 10 is
     * digit 0; initEvent's position checks depend on this order.
     */
    private static final String[] KEY = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "<<" };
    /**
     * Flow number read from the intent; 0 when the extra is absent.
     */
    private int status;
    /**
     * Read only in flows 0 and 2 and sent with setpaypass or forgetpaypass; stays null in flow 1.
     */
    private String code;
    /**
     * Set when validatepaypass accepts the old password in flow 1; nothing resets it.
     */
    private boolean isCheck;
    /**
     * Set when verifypaypass accepts a first new entry, so the next finished entry counts as its
     * confirmation; a mismatched confirmation keeps it set, and later entries are compared with
     * the same firstInput.
     */
    private boolean isFirst;
    private String firstInput, secondInput;
    /**
     * The old password accepted in flow 1, sent later with the new one to updatepaypass.
     */
    private String oldInput;

    @Override
    public void initView(Bundle savedInstanceState) {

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

        setSubView();

        initEvent();

        status = getIntent().getIntExtra("paypwdtype", 0);

        // Only flows 0 and 2 carry a code; flow 1 checks the old password instead.
        if (status == 0 || status == 2){
            code = getIntent().getStringExtra("paypwdcode");
        }

        // Any other status keeps the layout's title and hint, and checkType then ignores every
        // entry because its switch has no default.
        switch (status) {

            case 0:
                tvToolbarTitle.setText("设置支付密码");
                tvHint.setText("请设置新密码 用于支付验证");
                break;
            case 1:
                tvToolbarTitle.setText("身份验证");
                tvHint.setText("请输入原支付密码");
                break;
            case 2:
                tvToolbarTitle.setText("找回支付密码");
                tvHint.setText("请设置新密码 用于支付验证");
                break;
        }

    }

    private void setSubView() {
        KeyboardViewPay.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        KeyboardViewPay.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // 0~10 为数字键（9 不处理），11 为删除键
                if (position < 11 && position != 9) {
                    // Typing a digit clears the last error message.
                    tvHint2.setText("");
                    PayEditTextPay.add(value);
                } else if (position == 11) {
                    // Position 9, though labelled like 11, matches neither branch, so that key
                    // does nothing.
                    PayEditTextPay.remove();
                }
            }
        });

        PayEditTextPay.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                // The finished password is routed by checkType to the server call that fits the
                // current flow and flags.
                checkType(password);
            }
        });
    }

    /**
     * status 0，设置支付密码
     *        1，修改支付密码
     *        2，找回支付密码
     * @param password
     */
    private void checkType(String password){
        // Flow 1 trace: the first entry, with both flags false, goes to validatepaypass; its code
        // 1 sets isCheck, so the second entry goes to verifypaypass; that code 1 sets isFirst, so
        // the third entry is compared with firstInput before updatePayPwd.
        switch (status) {
            case 0:
                //在二次输入密码，确认密码是否正确
                if (isFirst){
                    //二次密码输入
                    secondInput = password;
                    // A mismatch clears the field but leaves isFirst set, so the next entry is
                    // again taken as the confirmation.
                    if (TextUtils.equals(firstInput, secondInput))
                        setPayPwd(code, secondInput);
                    else {
                        PayEditTextPay.removeAll();
                        tvHint2.setText("两次支付密码输入不一致");
                    }

                }else{
                    // The first entry is sent to the server, and only its code-1 reply stores it
                    // as firstInput.
                    verifypaypass(password);
                }
                break;
            case 1:
                // 支付密码校验
                if (!isCheck && !isFirst){
                    // isFirst true with isCheck false cannot occur here, because flow 1 reaches
                    // verifypaypass, the only place that sets isFirst, only after isCheck is set.
                    validatepaypass(password);
                }else if (isCheck && !isFirst){
                    //第一次修改支付密码
                    verifypaypass(password);

                }else if (isCheck && isFirst){
                    //第二次修改支付密码
                    secondInput = password;
                    if (TextUtils.equals(firstInput, secondInput))
                        updatePayPwd(oldInput, secondInput);
                    else {
                        PayEditTextPay.removeAll();
                        tvHint2.setText("两次支付密码输入不一致");
                    }

                }
                break;
            case 2:
                //在二次输入密码，确认密码是否正确
                if (isFirst){
                    secondInput = password;
                    if (TextUtils.equals(firstInput, secondInput))
                        findPayPwd(secondInput, code);
                    else {
                        PayEditTextPay.removeAll();
                        tvHint2.setText("两次支付密码输入不一致");
                    }

                }else{
                    //找回支付密码第一次输入
                    verifypaypass(password);

                }
                break;
        }
    }

    /**
     * 设置支付密码
     * @param code
     */
    private void setPayPwd(String code, String paypass){
        //设置支付密码
        NyManage.getInstance(this).setpaypass(RegexpUtil.getPhone(), paypass, code, new JsonCallback<String>() {
            @Override
            public void onFailure(String e) {
                PayEditTextPay.removeAll();
                // Appending "" turns a null message into the text "null" before setText.
                tvHint2.setText(e+"");
            }

            @Override
            public void OnNullData(int code, String msg) {
                // Code 1 toasts msg and finishes both this activity and the one held in
                // FindPayPwdActivity.activity; other codes clear the entry and show msg.
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getInstance(), msg+"");
                    finish();
                    FindPayPwdActivity.activity.finish();
                }else{
                    PayEditTextPay.removeAll();
                    tvHint2.setText(msg+"");
                }
            }

            @Override
            public void onSuccess(String result) {

            }
        });

    }

    /**
     * 校验原支付密码
     * @param pass
     */
    private void validatepaypass(String pass){
        NyManage.getInstance(this).validatepaypass(pass, new JsonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only OnNullData with code 1 advances the flow; a result here is just toasted,
                // and the entered digits stay in the field.
                ToastUtils.showLongToastCenter(App.getAppContext(), result+"");
            }

            @Override
            public void onFailure(String e) {
                PayEditTextPay.removeAll();
                tvHint2.setText(e+"");
            }

            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1) {
                    // With the old password accepted, the screen switches to the new-password
                    // prompt and keeps pass for updatePayPwd; the field is emptied for the next
                    // entry.
                    isCheck = true;
                    tvToolbarTitle.setText("设置支付密码");
                    tvHint.setText("请设置新密码 用于支付验证");
                    oldInput = pass;
                    PayEditTextPay.removeAll();
                }else{
                    PayEditTextPay.removeAll();
                    tvHint2.setText(msg+"");
                }
            }

        });
    }

    /**
     * 修改支付密码
     * @param oldpass
     * @param newpass
     */
    private void updatePayPwd(String oldpass, String newpass){
        // updatepaypass receives the new password first and the old one second, the reverse of
        // this method's parameter order.
        NyManage.getInstance(this).updatepaypass(newpass, oldpass, new JsonCallback<String>() {
            @Override
            public void onFailure(String e) {
                PayEditTextPay.removeAll();
                tvHint2.setText(e+"");
            }

            @Override
            public void OnNullData(int code, String msg) {
                // Success here finishes only this activity, while the set and reset flows also
                // finish FindPayPwdActivity.activity.
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getInstance(), msg+"");
                    finish();
                }else{
                    PayEditTextPay.removeAll();
                    tvHint2.setText(msg+"");
                }
            }

            @Override
            public void onSuccess(String result) {

            }
        });

    }

    /**
     *  找回支付密码
     */
    private void findPayPwd(String payPassword, String code){
        // The reset call sends the phone from RegexpUtil.getPhone, the confirmed password and the
        // code read from the intent.
        NyManage.getInstance(this).forgetpaypass(RegexpUtil.getPhone(), payPassword, code, new JsonCallback<String>() {
            @Override
            public void onFailure(String e) {
                PayEditTextPay.removeAll();
                tvHint2.setText(e+"");
            }

            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getInstance(), msg+"");
                    finish();
                    FindPayPwdActivity.activity.finish();
                }else{
                    PayEditTextPay.removeAll();
                    tvHint2.setText(msg+"");
                }

            }

            @Override
            public void onSuccess(String result) {

            }
        });

    }

    /**
     *  校验新支付密码，通过后进入二次确认
     */
    private void verifypaypass(String pass){
        // All three flows use this call for the first new-password entry, and its code-1 reply is
        // the only place isFirst is set.
        NyManage.getInstance(this).verifypaypass(pass, new JsonCallback<String>() {
            @Override
            public void onFailure(String e) {
                PayEditTextPay.removeAll();
                tvHint2.setText(e+"");
            }

            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1) {
                    // The accepted entry is stored and the user is asked to type it again;
                    // checkType compares the next finished entry against it.
                    isFirst = true;
                    firstInput = pass;
                    tvHint.setText("请再次输入，确认密码");
                    PayEditTextPay.removeAll();
                }else{
                    PayEditTextPay.removeAll();
                    tvHint2.setText(msg+"");
                }


            }

            @Override
            public void onSuccess(String result) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) assigns the @BindView fields; they stay null until this call
        // returns.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_pwd_second;
    }

}
