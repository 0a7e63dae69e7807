/*
 * Dialog whose view, a loading layout with one text line, is built by Builder.create from the
 * options set on the builder. By default the message line is shown and neither the back key nor an
 * outside touch closes the dialog.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

/**
 * A spinner with an optional message, shown while a request runs; made through its Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private String message;
        /**
         * Defaults: the message is shown and the dialog stays open until it is dismissed in code.
         */
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * Whether the back key closes the dialog.
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog.
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // Each create inflates a new view and returns a new dialog, so one builder can make
            // several independent dialogs.
            View view = View.inflate(context, R.layout.dialog_loading, null);
            TextView msgText = view.findViewById(R.id.tipTextView);
            if (isShowMessage) {
                msgText.setText(message);
            } else {
                // Set to GONE rather than given empty text, so the line takes no space in the
                // layout.
                msgText.setVisibility(View.GONE);
            }
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialogs);
            loadingDialog.setContentView(view);
            // Cancel settings come from the builder's fields as they are when create runs.
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }
}
