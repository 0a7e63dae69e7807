/*
 * Shows the user's bound bank card and lets them start replacing it. During setup the toolbar is
 * configured and a binding query runs. Its callback takes the first card flagged as bound and
 * fills the card panel with a bank-specific background, a logo and a masked card number. Tapping
 * the right-hand toolbar text fetches the balance first. Only a balance of exactly zero opens the
 * confirmation dialog that leads to the unbinding screen; a positive balance reveals the hint view
 * instead. Both network calls report failures as centered long toasts.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.pocketmoney.bean.BalanceBean;
import com.dorberix.tapp.ui.news.pocketmoney.bean.CardInfoBean;

import java.util.List;

public class MyBankActivity extends BaseActivity {
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_limit_single)
    TextView tvLimitSingle;
    @BindView(R.id.tv_limit_day)
    TextView tvLimitDay;
    /**
     * Gone unless the balance check in getbalance finds a positive balance.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_my;
    }

    /**
     * The binding query is started before the toolbar is set up. Its result arrives only through
     * the callback in isbind, which is where the card views get filled.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isbind();
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去点左上角的title
        tvToolbarTitle.setText("银行卡");
        // The right-hand toolbar text acts as the "change" button handled by onClick, so it is
        // made visible and recoloured here.
        tvToolbarRight.setText("更换");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.colorTextBlack));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Tapping the navigation arrow closes this screen, the same as going back.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBankActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler through
        // MyBankActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * The change request depends on the balance. Nothing opens until the callback in getbalance
     * decides, so a tap with a non-zero balance shows no dialog.
     */
    @OnClick(R.id.tv_toolbar_right)
    public void onClick() {
        getbalance();
    }

    /**
     * 提示更换银行卡dialog
     */
    private void showDialog() {
        // The confirm listener closes the dialog and then opens BankUnbindingActivity. The cancel
        // listener only closes it. Neither listener reads the confirm flag.
        CommomDialog dialog = new CommomDialog(this, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                startActivity(new Intent(MyBankActivity.this, BankUnbindingActivity.class));
            }
        }, new CommomDialog.OnCloseListeners() {
            @Override
            public void onClicks(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        // The dialog asks whether to change the currently bound card, with "cancel" and "change"
        // buttons.
        dialog.setContent("是否更换当前绑定的银行卡")
                .setTitle("提示")
                .setNegativeButton("取消")
                .setPositiveButton("更换").show();

    }

    /**
     * 初始化数据
     */
    private void initData(CardInfoBean.CardInfoListBean bean) {
        // A null or empty bank name leaves the name text, background and icon as the layout
        // defines them.
        if (bean.getBankname() != null && !bean.getBankname().isEmpty()) {
            String bankName = bean.getBankname();
            tvBankName.setText(bankName);
            // Banks are matched by substring in this order, and the first match wins. A name that
            // matches none of the nine still sets the name text but keeps the layout's default
            // background and icon.
            if (bankName.contains("长沙银行")) {//长沙银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.chyhbg));
                ivBankIcon.setImageResource(R.drawable.csyhlogo);
            } else if (bankName.contains("建设银行")) {//建设银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.jsyhbg));
                ivBankIcon.setImageResource(R.drawable.jsyhlogo);
            } else if (bankName.contains("中国银行")) {//中国银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.zgyhbg));
                ivBankIcon.setImageResource(R.drawable.zgyhlogo);
            } else if (bankName.contains("农业银行")) {//农业银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.nyyhbg));
                ivBankIcon.setImageResource(R.drawable.nyyhlogo);
            } else if (bankName.contains("交通银行")) {//交通银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.jtyhbg));
                ivBankIcon.setImageResource(R.drawable.jtyhlogo);
            } else if (bankName.contains("民生银行")) {//民生银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.msyhbg));
                ivBankIcon.setImageResource(R.drawable.msyhlogo);
            } else if (bankName.contains("邮政银行")) {//邮政银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.yzyhbg));
                ivBankIcon.setImageResource(R.drawable.yzyhlogo);
            } else if (bankName.contains("工商银行")) {//工商银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.gsyhbg));
                ivBankIcon.setImageResource(R.drawable.gsyhlogo);
            } else if (bankName.contains("光大银行")) {//光大银行
                rlBank.setBackground(getResources().getDrawable(R.drawable.gdyhbg));
                ivBankIcon.setImageResource(R.drawable.gdyhlogo);
            }
        }
        // The number is masked first, and the masked string is then grouped with spaces, so the
        // spacing applies to the hidden form.
        if (bean.getBankaccountno() != null && !bean.getBankaccountno().isEmpty()) {
            tvBankNumber.setText(RegexpUtil.getSplitCard(RegexpUtil.getInvisibleCard(bean.getBankaccountno())));//隐藏卡号并且加空格
        }
    }

    /**
     * 余额接口
     */
    private void getbalance() {
        NyManage.getInstance(this).getbalance(new JsonCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                if (bean != null) {
                    // A positive balance shows the hint and no dialog. A balance of exactly zero
                    // offers the change dialog and hides the hint. A negative balance hides the
                    // hint and shows no dialog. For example, a balance of 12.5 only reveals the
                    // hint, while 0 opens the dialog.
                    if (bean.getBalance() > 0) {
                        tvHint.setVisibility(View.VISIBLE);
                    } else if (bean.getBalance() == 0) {
                        showDialog();
                        tvHint.setVisibility(View.GONE);
                    } else {
                        tvHint.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Concatenating with "" always produces a String; a null msg becomes the text
                // "null".
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);

            }

            @Override
            public void OnNullData(int code, String msg) {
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
     * 判断银行卡是否绑定
     */
    private void isbind() {
        NyManage.getInstance(this).isbind(new JsonCallback<CardInfoBean>() {
            @Override
            public void onSuccess(CardInfoBean bean) {
                // A null bean, an unbound result, a null or empty list, or no entry with isBind
                // true leaves the card views untouched.
                if (bean != null) {
                    if (bean.isBind()) {
                        List<CardInfoBean.CardInfoListBean> cardInfoBeans = bean.getCardInfoList();
                        if (cardInfoBeans != null && cardInfoBeans.size() != 0) {
                            for (CardInfoBean.CardInfoListBean cardInfoListBean : cardInfoBeans) {
                                // Only the first card marked as bound is displayed; the break
                                // skips any later bound cards.
                                if (cardInfoListBean.isBind()) {
                                    initData(cardInfoListBean);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);

            }

            @Override
            public void OnNullData(int code, String msg) {
                if (code == 1) {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                } else {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                }

            }
        });
    }

    /**
     * Only delegates to the base class; nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
