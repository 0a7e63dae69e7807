/*
 * Builds a full-width sheet at the bottom of the window and routes taps on its three rows: cancel
 * dismisses it, and the other two call the registered listener.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dorberix.tapp.core.R;

/**
 * Bottom sheet to share to a WeChat chat or the moments; cancel closes it.
 */
public class ShareDialogBottom extends Dialog implements View.OnClickListener {

    public interface OnShareClickListener {
        void shareHy();

        void sharePyq();
    }

    private OnShareClickListener listener;

    public ShareDialogBottom(Context context) {
        super(context, R.style.BottomDialogStyle);
        setContentView(R.layout.dialog_share_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width spans the screen, and wrap-content height keeps the sheet only as tall as its
        // rows.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_hy).setOnClickListener(this);
        findViewById(R.id.tv_share_pyq).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_cancel) {
            dismiss();
        } else if (listener != null) {
            if (id == R.id.tv_share_hy) {
                listener.shareHy();
            } else {
                listener.sharePyq();
            }
        }
    }
}
