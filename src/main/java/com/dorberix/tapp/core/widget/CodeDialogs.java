/*
 * Shows a centered, full-width dialog for entering a code in a PasswordInputView. As soon as the
 * text is exactly six characters long, it is passed to the CodeClickListener. A 60-second
 * TimeCount, started during construction, locks the resend button and counts down. Pressing resend
 * after that restarts the countdown and calls the SendSmsClickistener. The second constructor can
 * hide the resend button, setType writes the phone suffix into the hint line, and the static
 * KeyBoard helper opens or closes the soft keyboard for any EditText after a delay.
 */
package com.dorberix.tapp.core.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.CodeClickListener;
import com.dorberix.tapp.core.clickListener.SendSmsClickistener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码弹框
 */

public class CodeDialogs extends Dialog {
    private PasswordInputView pet_bank;
    private Button bt_repeat;
    //倒计时
    private TimeCount time;
    //手机号
    private String phone;
    private CodeClickListener codeClickListener;
    private TextView tv_type;
    private ImageView im_dismiss;
    private Context context;
    private SendSmsClickistener sendSmsClickistener;

    public CodeDialogs(Context context, CodeClickListener codeClickListener, SendSmsClickistener sendSmsClickistener) {
        super(context, R.style.dialogs);
        setContentView(R.layout.dialog_codes);
        /**
         * 设置键盘默认状态
         * SOFT_INPUT_STATE_UNSPECIFIED ：没有指定状态,系统会选择一个合适的状态或依赖于主题的设置
         * SOFT_INPUT_STATE_UNCHANGED：当这个activity出现时，软键盘将一直保持在上一个activity里的状态，无论是隐藏还是显示。
         * SOFT_INPUT_STATE_HIDDEN：用户选择activity时，软键盘总是被隐藏
         * SOFT_INPUT_STATE_ALWAYS_HIDDEN：当该Activity主窗口获取焦点时，软键盘也总是被隐藏的
         * SOFT_INPUT_STATE_VISIBLE：软键盘通常是可见的
         * SOFT_INPUT_STATE_ALWAYS_VISIBLE：用户选择activity时，软键盘总是显示的状态
         * SOFT_INPUT_ADJUST_RESIZE：该Activity总是调整屏幕的大小以便留出软键盘的空间
         *  SOFT_INPUT_ADJUST_PAN：当前窗口的内容将自动移动以便当前焦点从不被键盘覆盖和用户能总是看到输入内容的部分
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;
        this.codeClickListener = codeClickListener;
        this.sendSmsClickistener = sendSmsClickistener;
        setProperty();
        //60秒
        time = new TimeCount(60000, 1000);
        setCanceledOnTouchOutside(false);
        // initView has to come after the timer is created, because it starts the timer and its
        // resend handler calls it.
        initView();
    }

    /**
     * Builds the same dialog as the three-argument constructor, but it does not set the soft input
     * mode. show decides whether the resend button is displayed. Visibility is changed only after
     * initView, so the countdown still starts even when the button is hidden.
     */
    public CodeDialogs(Context context, CodeClickListener codeClickListener, SendSmsClickistener sendSmsClickistener, boolean show) {
        super(context, R.style.dialogs);
        setContentView(R.layout.dialog_codes);
        this.context = context;
        this.codeClickListener = codeClickListener;
        this.sendSmsClickistener = sendSmsClickistener;
        setProperty();
        //60秒
        time = new TimeCount(60000, 1000);
        setCanceledOnTouchOutside(false);
        initView();
        if (show) {
            bt_repeat.setVisibility(View.VISIBLE);
        } else {
            bt_repeat.setVisibility(View.GONE);
        }
    }

    private void setProperty() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initView() {
        tv_type = findViewById(R.id.tv_type);
        im_dismiss = findViewById(R.id.im_dismiss);
        pet_bank = findViewById(R.id.pet_bank);
        im_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_repeat = findViewById(R.id.bt_repeat);
        bt_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time.start();
                sendSmsClickistener.SendSmsClickistener("1");
            }
        });
        // Started during construction, so the resend button is locked from the moment the dialog
        // exists, before show() is called.
        time.start();

        pet_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires each time the length becomes exactly 6. Deleting one character and typing
                // it again sends the code again, and any other length sends nothing.
                if (editable.length() == 6) {
                    codeClickListener.CodeClickListener(editable.toString());
                }
            }
        });
    }

    /**
     * Waits 300 ms on a java.util.Timer thread. It then shows the keyboard for txtSearchKey when
     * status equals "open" and hides it for any other value. status must not be null, because
     * equals is called on it.
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) txtSearchKey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (status.equals("open")) {
                    imm.showSoftInput(txtSearchKey, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    /**
     * Renders the same text as CodeDialog: the phone text after the 6-character prefix is colored.
     * For example, phone "5678" is colored over indexes 6 to 10.
     */
    public CodeDialogs setType(String phone) {
        this.phone = phone;
        String sumMoney = "已发送至尾号" + phone + "的手机";
        SpannableStringBuilder builder = new SpannableStringBuilder(sumMoney);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.phonecolor));
        builder.setSpan(redSpan, "已发送至尾号".length(), ("已发送至尾号" + phone).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan phonecolor = new ForegroundColorSpan(context.getResources().getColor(R.color.phonecolor));
        // A zero-length span at the very end of the text, so it colors nothing now.
        builder.setSpan(phonecolor, ("已发送至尾号" + phone + "的手机").length(), ("已发送至尾号" + phone + "的手机").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_type.setText(builder);
        return this;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是总时间，第二个参数是间隔时间
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {

            bt_repeat.setBackground(context.getResources().getDrawable(R.drawable.bg_red_hollow_rectangle));
            bt_repeat.setClickable(false);
            bt_repeat.setTextColor(context.getResources().getColor(R.color.textcolor));
            // Seconds are truncated, so 1,900 ms remaining shows "1秒后可重发".
            bt_repeat.setText((millisUntilFinished / 1000) + "秒后可重发");
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // Unlocks the button and restores its normal label, text color and background.
            bt_repeat.setText("重新发送");
            bt_repeat.setClickable(true);
            bt_repeat.setTextColor(context.getResources().getColor(R.color.white));
            bt_repeat.setBackground(context.getResources().getDrawable(R.drawable.bt_shape));
        }
    }
}
