/*
 * Shows the result screen after a card binding succeeds, with title and hint chosen by the string
 * extra under FINISH_TYPE ("PERSON" or "COMPANY"). The toolbar "done" text and the hardware Back
 * key both post a PublicBean of type "2", open PocketMoneyActivity and finish. The recharge button
 * instead posts a MsgEvent of type 4, which makes a subscribed BankActivity finish. It then opens
 * RechargeActivity with the int extra "RechargeA" set to 1 and closes this screen.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgEvent;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.ui.news.utils.RxBus;

public class BankBindindFinishActivity extends BaseActivity {


    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * Extra key read in initView; BankBindingCompanyActivity sends "COMPANY" under it.
     */
    public static final String FINISH_TYPE = "BankBindindFinish";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_finish;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("完成");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow is hidden, so leaving goes through the right-hand toolbar text or the Back
        // key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicBean publicBean = new PublicBean();
                publicBean.setType("2");
                RxBus.getDefault().post(publicBean);
                BankBindindFinishActivity.this.startActivity(new Intent(BankBindindFinishActivity.this,
                        PocketMoneyActivity.class));
                finish();
            }
        });
        // Values other than "PERSON" and "COMPANY" leave the title and hint unchanged.
        String finishType = getIntent().getStringExtra(FINISH_TYPE);
        if (finishType.equals("PERSON")) {
            tvToolbarTitle.setText("绑定银行卡");
            tvHint.setText("绑定银行卡成功");
        } else if (finishType.equals("COMPANY")) {
            tvToolbarTitle.setText("绑定公司账户");
            tvHint.setText("绑定公司账户成功");
        }
        tvRecharge.setText("立即充值");
    }


    @OnClick(R.id.tv_recharge)
    public void onClick() {
        MsgEvent msgEvent = new MsgEvent();
        // Type 4 makes a subscribed BankActivity finish as well; BankBindingCompanyActivity does
        // not react to this type.
        msgEvent.setType(4);
        RxBus.getDefault().post(msgEvent);

        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra("RechargeA",1);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Same steps as the toolbar done text, so Back and done both end on
            // PocketMoneyActivity.
            PublicBean publicBean = new PublicBean();
            publicBean.setType("2");
            RxBus.getDefault().post(publicBean);
            this.startActivity(new Intent(BankBindindFinishActivity.this, PocketMoneyActivity.class));
            finish();
            // Returning false for the handled Back press; every other key goes to the default
            // handling.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
