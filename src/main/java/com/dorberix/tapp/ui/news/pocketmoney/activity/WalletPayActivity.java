package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.payui.PayFragment;
import com.dorberix.tapp.toolutils.payui.PayPwdView;
import com.dorberix.tapp.toolutils.payui.builder.DialogControl;
import com.dorberix.tapp.toolutils.payui.builder.MyDialog;

import rx.functions.Action1;

/**
 * What the wallet's money screens (recharge, withdraw, transfer) share: the toolbar, the amount
 * typed, the pay password asked through PayFragment and handed to pay, and the server's answer to
 * what pay sends: code 1 done, 0 wrong password (a dialog offering to retry), 7 balance too low.
 */
abstract class WalletPayActivity extends BaseActivity implements PayPwdView.InputCallBack {

    /**
     * Replaced on each askPassword; onInputFinish dismisses the sheet shown last.
     */
    private PayFragment fragment;
    /** The text of the last password sheet, shown again on a retry. */
    private String content;
    private MyDialog myDialog;

    protected void initToolbar(String title) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so a subclass's override (RechargeActivity's leave)
                // also runs from the toolbar icon.
                onBackPressed();
            }
        });
    }

    /** The amount in the field, 0 when it is empty or not a number. */
    protected double amount(int editTextId) {
        try {
            // " 12.5 " gives 12.5 and "abc" gives 0. A negative number is returned as typed, so
            // callers must check for more than zero.
            return Double.parseDouble(((EditText) findViewById(editTextId)).getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected void askPassword(String content) {
        // Kept so a wrong-password retry can show the same text on a new sheet.
        this.content = content;
        Bundle bundle = new Bundle();
        bundle.putString(PayFragment.EXTRA_CONTENT, content);
        fragment = new PayFragment();
        fragment.setArguments(bundle);
        fragment.setPaySuccessCallBack(this);
        fragment.show(getSupportFragmentManager(), "Pay");
    }

    @Override
    public void onInputFinish(String password) {
        // The sheet is closed before the request goes out. A retry opens a new one through
        // askPassword.
        fragment.dismiss();
        pay(password);
    }

    /** Sends the request the password was asked for. */
    protected abstract void pay(String password);

    /** The answer to a request checked against the pay password; done gets the server's message. */
    protected JsonCallback<String> result(final Action1<String> done) {
        // Only OnNullData calls done, so an answer that reaches onSuccess shows nothing and
        // completes nothing.
        return new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1) {
                    done.call(msg);
                } else if (code == 0) {
                    // Code 0 lets the confirm button ask the password again. Code 7 only closes
                    // its dialog.
                    showDialog(R.layout.activity_recharge_password_dialog_error, true);
                } else if (code == 7) {
                    showDialog(R.layout.insufficient_balance_dialog, false);
                } else {
                    // Any other code shows the server's message, and done is not called.
                    toast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        };
    }

    /** A two-button dialog; both buttons close it, the confirm one asks the password again on a retry. */
    private void showDialog(int layout, final boolean retry) {
        // The field is replaced on each call, and both buttons close the dialog built here.
        myDialog = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(layout)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {
                        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.closeDialog();
                            }
                        });
                        view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.closeDialog();
                                if (retry) {
                                    askPassword(content);
                                }
                            }
                        });
                    }
                }).build();
        myDialog.showDialog();
    }

    protected void toast(String msg) {
        // Concatenation means a null message shows as the text "null" rather than reaching the
        // toast as null.
        ToastUtils.showLongToastCenter(this, "" + msg);
    }
}
