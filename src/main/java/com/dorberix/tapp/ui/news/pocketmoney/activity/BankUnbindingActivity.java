/*
 * Shows a screen with one button that asks the server, through NyManage.unbindBank, to drop the
 * user's bank card. The server's verdict arrives in OnNullData. Its message is always shown, and
 * only code 1 posts an RxBus event of type "2", opens BankActivity with BIND_TYPE 0 and closes
 * this screen. A failed request only shows its message, and the screen stays open.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.utils.RxBus;

/**
 * 解除绑定 (the card change MyBankActivity offers): unbinds the bound card (unbindBank); once done the
 * pocket-money screen reloads the card state and the bank screen opens to bind the new card.
 */
public class BankUnbindingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_unbinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the
        // action-bar calls below must come after this line.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("更换银行卡");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow just closes the screen and sends no request.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbind();
            }
        });
    }

    private void unbind() {
        NyManage.getInstance(this).unbindBank(new JsonCallback<String>() {
            // Left empty. For this request the outcome, success included, is read from the code
            // passed to OnNullData.
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showLongToastCenter(BankUnbindingActivity.this, "" + msg);
                // Only code 1 means the card was unbound. Any other code leaves the user here
                // after the message, free to tap again.
                if (code == 1) {
                    PublicBean publicBean = new PublicBean();
                    // Type "2" is the same event RechargeActivity posts when it was opened right
                    // after a card was bound, so subscribers handle both card changes alike.
                    publicBean.setType("2");
                    RxBus.getDefault().post(publicBean);
                    Intent intent = new Intent(BankUnbindingActivity.this, BankActivity.class);
                    intent.putExtra(BankActivity.BIND_TYPE, 0);
                    startActivity(intent);
                    // Finishing after startActivity removes this screen from the back stack, so
                    // going back from BankActivity skips it.
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(BankUnbindingActivity.this, "" + msg);
            }
        });
    }
}
