/*
 * Shows a centered, full-width dialog that passes the code typed into a VerifyCodeView to a
 * CodeClickListener and lets the user ask for a new SMS through a SendSmsClickistener. The
 * constructor creates a 60-second TimeCount and starts it at once. The countdown locks the resend
 * button and shows the seconds left, and when it finishes the button becomes clickable again.
 * Tapping resend restarts the countdown and fires the SMS callback. setType fills the hint line
 * with the phone suffix and returns the dialog for chaining.
 */
package com.dorberix.tapp.core.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.CodeClickListener;
import com.dorberix.tapp.core.clickListener.SendSmsClickistener;

/**
 * 验证码弹框
 */

public class CodeDialog extends Dialog {
    private VerifyCodeView verifyCodeView;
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

    /**
     * The order of steps matters. The layout is set first so that findViewById in initView can
     * find the views. The timer is built before initView because initView starts it and the resend
     * handler calls it.
     */
    public CodeDialog(Context context, CodeClickListener codeClickListener, SendSmsClickistener sendSmsClickistener) {
        super(context, R.style.dialogs);
        setContentView(R.layout.dialog_code);
        this.context = context;
        this.codeClickListener = codeClickListener;
        this.sendSmsClickistener = sendSmsClickistener;
        setProperty();
        //60秒
        time = new TimeCount(60000, 1000);
        setCanceledOnTouchOutside(false);
        initView();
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
        verifyCodeView = findViewById(R.id.verify_code_view);
        bt_repeat = findViewById(R.id.bt_repeat);
        // Once the first tick has run, a tap reaches this handler only after onFinish makes the
        // button clickable again. The handler restarts the 60-second lock and asks the listener
        // for a new SMS, always passing the fixed string "1".
        bt_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time.start();
                sendSmsClickistener.SendSmsClickistener("1");
            }
        });
        time.start();
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                codeClickListener.CodeClickListener(verifyCodeView.getEditContent());
            }

            @Override
            public void invalidContent() {

            }
        });

        im_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public CodeDialog setType(String phone) {
        this.phone = phone;
        String sumMoney = "已发送至尾号" + phone + "的手机";
        SpannableStringBuilder builder = new SpannableStringBuilder(sumMoney);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.phonecolor));
        // The prefix is 6 characters long. For phone "1234" the color covers indexes 6 to 10,
        // which is exactly the phone text.
        builder.setSpan(redSpan, "已发送至尾号".length(), ("已发送至尾号" + phone).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan phonecolor = new ForegroundColorSpan(context.getResources().getColor(R.color.phonecolor));
        // The start and end are both the full length, so this span colors none of the current
        // characters.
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
            // Integer division truncates, so 59,400 ms left shows "59秒后可重发".
            bt_repeat.setText((millisUntilFinished / 1000) + "秒后可重发");
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // Runs once the full 60 seconds are over and restores the resend label, the clickable
            // state and the normal colors.
            bt_repeat.setText("重新发送");
            bt_repeat.setClickable(true);
            bt_repeat.setTextColor(context.getResources().getColor(R.color.white));
            bt_repeat.setBackground(context.getResources().getDrawable(R.drawable.bt_shape));
        }
    }
}
