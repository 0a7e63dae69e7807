package com.dorberix.tapp.toolutils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorberix.tapp.R;

/**
 * Explains which bank cards can be bound; closed with its button.
 */
public class BankDialog extends Dialog {

    public BankDialog(Context context) {
        // setContentView has to come before findViewById, or the button is not found.
        super(context, R.style.dialogs);
        setContentView(R.layout.dialog_bank);
        findViewById(R.id.tv_bank_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
