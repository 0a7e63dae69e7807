/*
 * Withdraws balance money to the bound card. The card's icon, bank name and number come from
 * intent extras, along with the balance to show. A click reads the amount and asks for the pay
 * password only when it is above zero. pay then sends chargeout with that amount and password. On
 * code 1 it posts an RxBus event of type "1" and closes. Other codes are handled by
 * WalletPayActivity's result.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.ui.news.utils.RxBus;

/**
 * 提现: takes the amount typed from the balance to the bound card (chargeout, with the pay
 * password). Shows the card ("bankname", "bankaccountno" masked, "imageurl") and the "balance"
 * the pocket-money screen passed.
 */
public class PutForwardActivity extends WalletPayActivity {

    /**
     * Set on each click and read later by pay, after the password sheet returns, so the last
     * accepted amount is what is sent.
     */
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar("提现");
        String imageurl = getIntent().getStringExtra("imageurl");
        // Without a URL no image load is started, and the layout's own icon stays.
        if (!TextUtils.isEmpty(imageurl)) {
            Glide.with(this).load(imageurl).into((ImageView) findViewById(R.id.iv_bank_icon));
        }
        ((TextView) findViewById(R.id.tv_bank_name)).setText(getIntent().getStringExtra("bankname"));
        ((TextView) findViewById(R.id.tv_bank_number)).setText(
                RegexpUtil.getSplitCard(RegexpUtil.getInvisibleCard(getIntent().getStringExtra("bankaccountno"))));
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额 ¥" + getIntent().getStringExtra("balance"));
        findViewById(R.id.bt_putforward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // amount gives 0 for an empty or non-numeric field. That, and any negative value,
                // falls to the zero-amount toast.
                money = amount(R.id.et_money);
                if (money > 0) {
                    askPassword("提现：¥ " + money + " 元");
                } else {
                    toast("您输入的金额不能为零");
                }
            }
        });
    }

    @Override
    protected void pay(String password) {
        // The amount goes out as Double's text, e.g. 50 becomes "50.0". Unlike the transfer
        // screen, no note is sent.
        NyManage.getInstance(this).chargeout("" + money, password, result(msg -> {
            toast(msg);
            PublicBean publicBean = new PublicBean();
            // Type "1" is the same completed-payment event the recharge and transfer screens post.
            publicBean.setType("1");
            RxBus.getDefault().post(publicBean);
            finish();
        }));
    }
}
