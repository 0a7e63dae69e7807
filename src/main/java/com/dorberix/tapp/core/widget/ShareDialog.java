/*
 * Bottom, full-width dialog with three clickable views, each routed through one onClick to one
 * method of the listener.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorberix.tapp.core.R;

/**
 * Offered after a goods source is published: share it to a WeChat chat or the moments, or go on
 * publishing.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public interface OnShareClickListener {
        void shareHy();

        void sharePyq();

        void nextContinue();
    }

    private OnShareClickListener listener;

    public ShareDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog itself is the click handler for all three views.
        findViewById(R.id.tv_share_hy).setOnClickListener(this);
        findViewById(R.id.tv_share_pyq).setOnClickListener(this);
        findViewById(R.id.tv_next_continue).setOnClickListener(this);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener taps do nothing, and the dialog never closes itself, so the listener
        // must dismiss it.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_share_hy) {
            listener.shareHy();
        } else if (id == R.id.tv_share_pyq) {
            listener.sharePyq();
        } else {
            listener.nextContinue();
        }
    }
}
