/*
 * Shows a simple message dialog whose title, text and button labels are set with chained setters.
 * These values are copied into the views only when onCreate runs, the first time the dialog is
 * shown. The cancel button and the divider view appear only when an OnCloseListeners was given.
 * Otherwise submit is the single button, with a white background. Clicks go to the matching
 * listener, and neither button closes the dialog itself.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

public class CommomDialog extends Dialog implements View.OnClickListener {
    private TextView cancelTxt;
    private TextView submitTxt;

    private OnCloseListener listener;
    private OnCloseListeners listeners;
    private String positiveName;
    private String negativeName;
    private String title;
    private String content;
    private TextView contentTxt;
    private TextView titleTxt;
    private Context mContext;

    /**
     * This constructor and the one taking only a context use the default dialog theme, while the
     * other constructors apply R.style.dialog.
     */
    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CommomDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CommomDialog(Context context, String msg) {
        super(context, R.style.dialog);
        mContext = context;
        content = msg;
    }

    public CommomDialog(Context context, OnCloseListener listener, OnCloseListeners listeners) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        this.listeners = listeners;
    }

    public CommomDialog(Context context, OnCloseListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * The setters only store values. Call them before the first show(), because initView copies
     * them into the views just once, from onCreate.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // Whether listeners is set decides the layout. Without it, the cancel button and the
        // divider are removed and submit gets the white background.
        if (listeners != null) {
            findViewById(R.id.view).setVisibility(View.VISIBLE);
            cancelTxt.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view).setVisibility(View.GONE);
            cancelTxt.setVisibility(View.GONE);
            submitTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_dialog_btn_white));
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        // A null or empty title hides the title view instead of leaving it blank.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Both listeners receive confirm=true. The dialog stays open unless the listener dismisses it,
     * and a click on a button whose listener is null does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            if (listeners != null) {
                listeners.onClicks(this, true);
            }
        } else if (id == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCloseListeners {
        void onClicks(Dialog dialog, boolean confirm);
    }
}
