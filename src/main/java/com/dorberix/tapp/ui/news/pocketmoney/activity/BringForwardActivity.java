/*
 * Transfers balance money to another member. A click reads the member number and amount and
 * rejects an empty number or an amount that isn't above zero. It then looks up the recipient's
 * name and shows the pay-password sheet from WalletPayActivity. Entering the password triggers
 * pay, which sends transfer with the stored member number, amount and note. On code 1 it posts an
 * RxBus event of type "1" and closes. Other codes go through WalletPayActivity's result handling.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.utils.RxBus;

/**
 * 转账: sends the amount typed from the balance to another member by member number (transfer,
 * with the pay password and a note). The member's name (querynamebytotjid) is shown on the password
 * sheet; the "balance" the pocket-money screen passed is shown as available.
 */
public class BringForwardActivity extends WalletPayActivity {

    private EditText etTjid;
    private EditText etMemo;
    /**
     * Captured on the click and read again later in queryName and pay, which run only after the
     * name lookup and the password entry.
     */
    private String totjid;
    /**
     * Set from amount on each click. A later click before paying overwrites it, so pay sends
     * whatever was last accepted.
     */
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bring_forward;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar("转账");
        etTjid = findViewById(R.id.et_tjid);
        etMemo = findViewById(R.id.et_memo);
        ((TextView) findViewById(R.id.tv_balance)).setText("可用余额 ¥" + getIntent().getStringExtra("balance"));
        findViewById(R.id.bt_bringforward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so leading or trailing spaces are not sent as part of the member number.
                totjid = etTjid.getText().toString().trim();
                // amount returns 0 for an empty or non-numeric field, and a typed "-5" parses to
                // -5. Both fail the > 0 test below and get the zero-amount toast.
                money = amount(R.id.et_money);
                if (TextUtils.isEmpty(totjid)) {
                    toast("请输入对方会员号");
                } else if (money > 0) {
                    queryName();
                } else {
                    toast("您输入的金额不能为零");
                }
            }
        });
    }

    private void queryName() {
        // A failed lookup or any OnNullData code only shows its message, so the password sheet
        // opens only for a member number the server resolves.
        NyManage.getInstance(this).querynamebytotjid(totjid, new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // Worked example: member "1001" with money 12.5 builds "转账给 <name>(1001)：¥ 12.5
                // 元". The name comes from the "name" field of the reply.
                askPassword("转账给 " + data.get("name").getAsString() + "(" + totjid + ")：¥ " + money + " 元");
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void pay(String password) {
        // The amount is sent as Double's text, so 12.5 becomes "12.5" and 100 becomes "100.0". The
        // note is trimmed and may be empty.
        NyManage.getInstance(this).transfer(totjid, "" + money, password, etMemo.getText().toString().trim(), result(msg -> {
            toast(msg);
            PublicBean publicBean = new PublicBean();
            // Type "1" is the event every money screen here posts after a finished payment, so
            // subscribers reload once per completed operation.
            publicBean.setType("1");
            RxBus.getDefault().post(publicBean);
            finish();
        }));
    }
}
