package com.dorberix.tapp.toolutils.payui.builder;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog showing the layout it was built with (see DialogControl); the builder's listener gets
 * the inflated view to wire its buttons.
 */
public class MyDialog extends Dialog {

    public interface OnClickDialogListener {
        void setOnViewClickDialog(View view);
    }

    MyDialog(Context context, int themeResid, int animalStyle, int layoutId, OnClickDialogListener listener) {
        super(context, themeResid);
        // With no parent, the layout's root params are ignored and the window sizes the view.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        if (animalStyle != 0) {
            // Applied only for a non-zero style.
            getWindow().setWindowAnimations(animalStyle);
        }
        if (listener != null) {
            // Runs inside the constructor, before the dialog is shown.
            listener.setOnViewClickDialog(view);
        }
    }

    public void showDialog() {
        show();
    }

    public void closeDialog() {
        dismiss();
    }
}
