/*
 * Centred, full-width dialog that shows a title, payment type and amount and collects a
 * six-character password through a PasswordInputView. Each time the input reaches exactly six
 * characters, the text goes to the PasswordClickListener given at construction; the close icon
 * only dismisses. The setters write straight into views that initView finds, and the constructor
 * runs initView, so they can be chained right after construction. clearText empties the input so
 * that a new entry can fire the listener again.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.PasswordClickListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入密码自定义对话框
 */
public class PasswordDialog extends Dialog {
    /**
     * 层上下文对象
     */
    private        Context                 context;
    private        TextView                tv_title;
    private        TextView                tv_type;
    private        TextView                tv_money;
    /**
     * Copies of the last values given to the setters; what is displayed comes from the text views.
     */
    private        String                  title; // 设置标题
    private        String                  type; // 设置支付方式
    private        String                  money;//设置金额
    private        PasswordInputView       pet_bank;
    private        ImageView               im_dismiss;
    private PasswordClickListener passwordClickListener;

    public PasswordDialog(Context context, PasswordClickListener passwordClickListener) {
        super(context, R.style.dialogs);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // find nothing.
        setContentView(R.layout.dilog_password);
        // 软键盘弹出时调整窗口大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;
        this.passwordClickListener = passwordClickListener;
        // 设置属性
        setProperty();
        setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
        initView();
    }

    /**
     * 设置属性
     */
    private void setProperty() {
        Window window = getWindow();
        // 设置Dialog的位置居中
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width with wrapping height; setAttributes is what applies the edited params to the
        // window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 构建View
     */
    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_type = findViewById(R.id.tv_type);
        tv_money = findViewById(R.id.tv_money);
        pet_bank = (PasswordInputView) findViewById(R.id.pet_bank);
        im_dismiss = (ImageView) findViewById(R.id.im_dismiss);
        im_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pet_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly six characters, so deleting down to
                // five and typing again calls the listener a second time.
                if (s.length() == 6) {
                    passwordClickListener.PasswordClickListener(s.toString());
                }
            }
        });
    }


    /**
     * 弹出/关闭键盘
     */
    public static void KeyBoard(final EditText txtSearchKey, final String status) {
        // Runs after a 300 ms delay on the Timer's own thread. Status "open" shows the keyboard,
        // any other value hides it, and a null status throws when the task runs.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) txtSearchKey
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                if (status.equals("open")) {
                    m.showSoftInput(txtSearchKey, InputMethodManager.SHOW_FORCED);
                } else {
                    m.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    /**
     * 设置标题
     */
    public PasswordDialog setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
        return this;
    }

    /**
     * 设置支付方式
     */
    public PasswordDialog setType(String type) {
        this.type = type;
        tv_type.setText(type);
        return this;
    }

    /**
     * 设置金额
     */
    public PasswordDialog setMoney(String money) {
        this.money = money;
        tv_money.setText(money);
        return this;
    }

    /**
     * 清除文字内容
     */
    public void clearText(){

        // Clearing a non-empty input calls the watcher with length 0, which does not reach the
        // listener.
        pet_bank.getText().clear();
    }
}
