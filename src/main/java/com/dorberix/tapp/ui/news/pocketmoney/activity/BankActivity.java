/*
 * Shows the bank-card entry screen, which opens the personal or company card binding screens and
 * closes itself when a MsgEvent of type 2 or 4 arrives on the RxBus. An int extra read at start-up
 * decides what leaving does. With value 1, both the toolbar back arrow and the hardware Back key
 * post a PublicBean of type "2" before finishing, and the arrow also opens PocketMoneyActivity.
 * The bus subscription made in initView lives until onDestroy unsubscribes it.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgEvent;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.ui.news.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class BankActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle; //标题
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ll_add_person_bank)
    LinearLayout llAddPersonBank;

    /**
     * Intent extra key under which callers pass the int that initView stores in stype; a missing
     * extra reads as 0.
     */
    public static final String BIND_TYPE = "BankA";
    private int stype; // 为1时返回要通知并打开零钱界面

    /**
     * Held so onDestroy can stop bus delivery; it stays null until initView runs.
     */
    private Subscription msgSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any value other than 1, including the default 0, makes back navigation just finish.
        stype = this.getIntent().getIntExtra(BIND_TYPE, 0);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("银行卡");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when stype is 1: post a PublicBean of type "2" and open PocketMoneyActivity
                // before finishing; otherwise the screen just closes.
                if (stype == 1) {
                    PublicBean publicBean = new PublicBean();
                    publicBean.setType("2");
                    RxBus.getDefault().post(publicBean);
                   BankActivity.this.startActivity(new Intent(BankActivity.this, PocketMoneyActivity.class));
                }
                finish();
            }
        });
        // The subscription is sticky, so a MsgEvent posted before this screen opened is still
        // delivered here. The returned subscription is kept and unsubscribed in onDestroy.
        msgSubscription = RxBus.getDefault().toObservableSticky(MsgEvent.class).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgEvent>() {
            @Override
            public void call(MsgEvent msgEvent) {
                int type = msgEvent.getType();
                // Types 2 and 4 close this screen and other types are ignored;
                // BankBindindFinishActivity posts type 4 from its recharge button.
                if (type == 2 || type == 4) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Skips the unsubscribe if initView never assigned the subscription or it has already
        // ended.
        if (msgSubscription != null && !msgSubscription.isUnsubscribed()) {
            msgSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ll_add_person_bank)
    public void onClick() {
        this.startActivity(new Intent(BankActivity.this, BankBindingPersonActivity.class));
    }

    @OnClick(R.id.ll_add_company_bank)
    public void onClick1() {
        this.startActivity(new Intent(BankActivity.this, BankBindingCompanyActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Unlike the toolbar arrow, the Back key posts the PublicBean but does not start
            // PocketMoneyActivity.
            if (stype == 1) {
                PublicBean publicBean = new PublicBean();
                publicBean.setType("2");
                RxBus.getDefault().post(publicBean);
            }
            finish();
            // Returning false for the handled Back press; every other key goes to the default
            // handling.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
