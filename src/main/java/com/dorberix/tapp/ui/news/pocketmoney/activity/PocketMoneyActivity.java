/*
 * Wallet home screen: shows the card binding state and the balance, and sends the recharge,
 * withdraw and transfer buttons through two checks. A blocking loading dialog opens during setup.
 * It is closed by the binding query when no card is bound or a call fails, and otherwise by the
 * balance query that the binding query triggers. The action buttons first require a bound card.
 * They then query the pay password status and either prompt the user to set a password or open the
 * target screen with the stored balance and card data. PublicBean events from RxBus refresh the
 * balance or the binding state, and that subscription is ended in onDestroy.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.PublicToolClass;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.mine.FindPayPwdActivity;
import com.dorberix.tapp.ui.news.pocketmoney.bean.BalanceBean;
import com.dorberix.tapp.ui.news.pocketmoney.bean.CardInfoBean;
import com.dorberix.tapp.ui.news.utils.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PocketMoneyActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.lin_head)
    LinearLayout linHead;
    /**
     * The pending action chosen by the last button tap (0 recharge, 1 withdraw, 2 transfer), read
     * later inside the callback of getStatuspass.
     */
    private int type;
    /**
     * Last binding result reported by the server; false until a non-null binding response arrives.
     */
    private boolean isbind;
    /**
     * Balance text passed to the withdraw and transfer screens; it stays "0.00" until a balance
     * response arrives.
     */
    private String balance = "0.00";
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    /**
     * Pay password status forwarded to FindPayPwdActivity. It is set to 0 right before the
     * set-password prompt and to 1 after an action screen opens.
     */
    private int status;
    /**
     * Last binding response, which may be null; the first card in its list feeds the withdraw
     * screen.
     */
    private CardInfoBean cardInfoBean;
    @BindView(R.id.rel_bankcard)
    RelativeLayout relBankcard;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_putforward)
    TextView tvPutforward;
    @BindView(R.id.tv_bringforward)
    TextView tvBringforward;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    /**
     * Loading dialog created and shown once in initView; the network callbacks dismiss it.
     */
    private LoadingDialog dialogs;
    /**
     * Held so that onDestroy can end the RxBus subscription.
     */
    private Subscription rxSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pocket_money;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PublicToolClass.fullScreen(this);
        // Not cancellable by back or by an outside touch, so the screen stays blocked until a
        // callback dismisses it.
        dialogs = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        dialogs.show();
        isbind();
        // Work is subscribed on io and results are delivered on the main thread, so the handlers
        // can touch views. Type "1" reloads only the balance. Type "2" re-runs the binding query,
        // which also reloads the balance when a card is bound. Other types are ignored. The local
        // type shadows the action field and is unrelated to it.
        rxSubscription = RxBus.getDefault().toObservableSticky(PublicBean.class).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(publicBean -> {
            String type = publicBean.getType();
            if (TextUtils.equals(type, "1")) {
                getbalance();
            } else if (TextUtils.equals(type, "2")) {
                isbind();
            }
        });
    }

    /**
     * dialog提示
     *
     * @param type
     */
    private void commomdialog(String type) {
        // For type "0" the positive button opens BankActivity with BankA=1. Any other type opens
        // FindPayPwdActivity with the current status. In both cases the dialog then closes.
        CommomDialog commomDialog = new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if ("0".equals(type)) {
                    Intent intent = new Intent(PocketMoneyActivity.this, BankActivity.class);
                    intent.putExtra("BankA", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PocketMoneyActivity.this, FindPayPwdActivity.class);
                    intent.putExtra("paystatus", status);
                    startActivity(intent);
                }
                dialog.dismiss();
            }

        }, new CommomDialog.OnCloseListeners() {
            @Override
            public void onClicks(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }

        });
        // Type "0" words the dialog as a missing bank card prompt; any other value words it as a
        // missing pay password prompt.
        if ("0".equals(type)) {
            commomDialog.setTitle("提示")
                    .setContent("您目前还没有绑定的银行卡，这将会影响您的充值、提现和转账，建议您添加银行卡")
                    .setPositiveButton("立即绑定")
                    .setNegativeButton("稍后操作").show();
        } else {
            commomDialog.setTitle("提示")
                    .setContent("您目前还没有设置支付密码，这将会影响您的充值、提现和转账，建议您设置支付密码")
                    .setPositiveButton("立即设置")
                    .setNegativeButton("稍后操作").show();

        }
    }

    @OnClick({R.id.rel_bankcard, R.id.tv_recharge, R.id.tv_putforward, R.id.tv_bringforward, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            // Bound users go to the card detail screen. Others go to BankActivity with BankA=0, a
            // different flag from the 1 used by the dialog.
            case R.id.rel_bankcard://银行卡
                if (isbind) {
                    Intent intent = new Intent(this, MyBankActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BankActivity.class);
                    intent.putExtra("BankA", 0);
                    startActivity(intent);
                }
                break;
            case R.id.tv_recharge://充值
                // Each money action stores its code in type before the asynchronous password
                // check. If no card is bound, it shows the bind-card prompt instead.
                type = 0;
                if (isbind) {
                    getStatuspass();
                } else {
                    commomdialog("0");
                }
                break;
            case R.id.tv_putforward://提现
                type = 1;
                if (isbind) {
                    getStatuspass();
                } else {
                    commomdialog("0");
                }
                break;
            case R.id.tv_bringforward://转账
                type = 2;
                if (isbind) {
                    getStatuspass();
                } else {
                    commomdialog("0");
                }
                break;
            case R.id.tv_record://收支记录
                Intent intent = new Intent(this, TSRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 判断是否绑定和关闭
     */
    private void isbind() {
        NyManage.getInstance(this).isbind(new JsonCallback<CardInfoBean>() {
            @Override
            public void onSuccess(CardInfoBean bean) {
                // Stored even when null; the isbind flag is updated only for a non-null bean.
                cardInfoBean = bean;
                if (bean != null) {
                    isbind = bean.isBind();
                    // When a card is bound, the loading dialog stays open for getbalance to
                    // dismiss.
                    if (bean.isBind()) {
                        tvNothing.setVisibility(View.GONE);
                        tvMoney.setVisibility(View.VISIBLE);
                        tvState.setText("已绑定");
                        tvState.setTextColor(getResources().getColor(R.color.textcolor));
                        //余额
                        getbalance();
                    } else {
                        dialogs.dismiss();
                        tvNothing.setVisibility(View.VISIBLE);
                        tvMoney.setVisibility(View.GONE);
                        tvState.setText("未绑定");
                        tvState.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                dialogs.dismiss();
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                dialogs.dismiss();
                // Both codes show the same toast of msg.
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                } else {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                }

            }
        });
    }

    /**
     * 支付密码
     */
    private void getStatuspass() {
        NyManage.getInstance(this).statuspass(new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject bean) {
                // Reads paystatus from the JSON response as an int. A value other than 0 or 1
                // matches no case and does nothing.
                int paystatus = bean.get("paystatus").getAsInt();
                switch (paystatus) {
                    case 0://未设置
                        status = 0;
                        commomdialog("1");
                        break;
                    case 1://已经设置
                        // Example: after a withdraw tap, type is 1, so status 1 opens
                        // PutForwardActivity with the first card's number, name and image URL plus
                        // the balance text.
                        if (type == 0) {
                            Intent intent = new Intent(PocketMoneyActivity.this, RechargeActivity.class);
                            intent.putExtra("RechargeA", 0);
                            startActivity(intent);
                        } else if (type == 1) {
                            Intent intent = new Intent(PocketMoneyActivity.this, PutForwardActivity.class);
                            // Reads the first entry of the card list, so cardInfoBean must be
                            // non-null and hold at least one card.
                            intent.putExtra("bankaccountno", cardInfoBean.getCardInfoList().get(0).getBankaccountno());
                            intent.putExtra("bankname", cardInfoBean.getCardInfoList().get(0).getBankname());
                            intent.putExtra("imageurl", cardInfoBean.getCardInfoList().get(0).getImageurl());
                            intent.putExtra("balance", balance);

                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PocketMoneyActivity.this, BringForwardActivity.class);
                            intent.putExtra("balance", balance);
                            startActivity(intent);
                        }
                        status = 1;
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(PocketMoneyActivity.this, "" + msg);

            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showLongToastCenter(PocketMoneyActivity.this, "" + msg);
            }
        });
    }

    /**
     * 余额接口
     */
    private void getbalance() {
        NyManage.getInstance(this).getbalance(new JsonCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                if (bean != null) {
                    // The stored balance and the displayed text both come from getBalanceS.
                    balance = bean.getBalanceS();
                    tvMoney.setText(bean.getBalanceS());
                    dialogs.dismiss();
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                dialogs.dismiss();
            }

            @Override
            public void OnNullData(int code, String msg) {
                // Both codes show the same toast and close the loading dialog.
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                    dialogs.dismiss();
                } else {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                    dialogs.dismiss();
                }

            }
        });
    }

    /**
     * The back row simply finishes this screen.
     */
    @OnClick(R.id.lin_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops bus events from reaching this activity's views after it
        // is destroyed.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
