/*
 * Shows a dialog with content text, an optional title, a submit button and, only when an
 * OnCloseListeners is supplied, a cancel button with its divider. The chained setters only store
 * strings, and initView applies them during onCreate. They must therefore be called before the
 * dialog is first shown. Each clickable view forwards to its own listener interface, always with
 * confirm set to true. None of the click handlers dismisses the dialog.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

public class AgreeDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private OnCloseListeners listeners;
    private CloseListeners closeListeners;
    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    private TextView submitTxt;
    private TextView cancelTxt;
    private ImageView icon_close3;
    private TextView contentTxt;
    private TextView titleTxt;
    private Context mContext;

    public AgreeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Uses the platform's default dialog theme, unlike the public constructors that pass
     * R.style.dialogs.
     */
    protected AgreeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Any of the three listeners may be null; a null listener turns its view's tap into a no-op,
     * and a null OnCloseListeners also hides the cancel button.
     */
    public AgreeDialog(Context context, OnCloseListener listener, OnCloseListeners listeners,
                       CloseListeners closeListeners) {
        super(context, R.style.dialogs);
        this.mContext = context;
        this.listener = listener;
        this.listeners = listeners;
        this.closeListeners = closeListeners;
    }

    public AgreeDialog(Context context, OnCloseListener listener) {
        super(context, R.style.dialogs);
        this.mContext = context;
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * No listeners are set, so only the submit button is shown and tapping it or the close icon
     * does nothing.
     */
    public AgreeDialog(Context context, String content) {
        super(context, R.style.dialogs);
        this.mContext = context;
        this.content = content;
    }

    /**
     * The value is read only in initView, so calling this after the dialog is first created does
     * not change what is shown.
     */
    public AgreeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AgreeDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public AgreeDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public AgreeDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        // Touches outside do not close it; it can be closed only from code.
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
            icon_close3 = findViewById(R.id.icon_close3);
            icon_close3.setOnClickListener(this);

            contentTxt.setText(content);
            // Whether OnCloseListeners is present decides between a two-button row (divider and
            // cancel shown) and a single submit button with the bg_dialog_btn_white background.
            if(listeners != null){

            findViewById(R.id.view).setVisibility(View.VISIBLE);
            cancelTxt.setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.view).setVisibility(View.GONE);
                cancelTxt.setVisibility(View.GONE);
                submitTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_dialog_btn_white));
            }
            // A null or empty name keeps the text set in the layout.
            if (!TextUtils.isEmpty(positiveName)) {
                submitTxt.setText(positiveName);
            }

            // The title view is hidden when no title was set.
            if (!TextUtils.isEmpty(title)) {
                titleTxt.setText(title);
            }else {
                titleTxt.setVisibility(View.GONE);
            }
    }

    /**
     * Views are told apart by id; confirm is true for cancel and close as well, so callers know
     * which button was tapped only by which interface is invoked.
     */
    @Override
    public void onClick(View v) {
       int id = v.getId();
       if (id == R.id.cancel) {
           if(listeners != null){
               listeners.onClicks(this,true);
           }
       } else if (id == R.id.submit) {
           if (listener != null) {
               listener.onClick(this, true);
           }
       } else if (id == R.id.icon_close3) {
           if(closeListeners!=null){
             closeListeners.onClick(this,true);
           }
       }
    }

    /**
     * Three separate interfaces let submit, cancel and the close icon each go to a different
     * handler.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnCloseListeners {
        void onClicks(Dialog dialog, boolean confirm);
    }
    public interface CloseListeners {
        void onClick(Dialog dialog, boolean confirm);
    }
}
