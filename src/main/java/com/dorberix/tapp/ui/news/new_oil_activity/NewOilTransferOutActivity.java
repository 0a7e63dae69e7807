/*
 * Requests the oil price and then the balance, chained, to show the litres held. A transfer runs
 * in three steps: the form is checked locally, the member number is resolved to a name on the
 * server, and the password typed into PayFragment sends the trade. memberId, litres and content
 * are kept in fields because callbacks read them later. A wrong-password reply offers to reopen
 * password entry with the same content.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.AccountBalance;
import com.dorberix.tapp.bean.OilPrice;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.Arith;
import com.dorberix.tapp.toolutils.payui.PayFragment;
import com.dorberix.tapp.toolutils.payui.PayPwdView;
import com.dorberix.tapp.toolutils.payui.builder.DialogControl;
import com.dorberix.tapp.toolutils.payui.builder.MyDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 油票转出: transfers litres of the oil account to another member by member number, through the
 * oil-ticket trade a station payment uses (OilSupportDetailActivity1), after the member's name
 * (querynamebytotjid) and the pay password. Shows the litres held, as OilInfoAccountActivity does.
 */
public class NewOilTransferOutActivity extends AppToolbarActivity implements PayPwdView.InputCallBack {

    private TextView tvMyOil;
    private EditText etMember;
    private EditText etLitre;
    private String memberId;
    /**
     * Set from the form in transferOut; input that cannot be parsed becomes 0, which the check
     * that follows rejects.
     */
    private double litres;
    /**
     * Stays 0 until queryOilPrice replies; the balance is requested only after that.
     */
    private double price;
    private PayFragment fragment;
    /**
     * The confirmation text, kept so a password retry can show it again.
     */
    private String content;
    /**
     * Held so the button lambdas in the error dialog can close it.
     */
    private MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_transfer_out);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText("油票转出");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMyOil = findViewById(R.id.tv_my_oil);
        etMember = findViewById(R.id.et_member);
        etLitre = findViewById(R.id.et_litre);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferOut();
            }
        });
        // The balance in litres is derived from the price, so queryOilBalance is chained from the
        // price callback rather than called here.
        queryOilPrice();
    }

    private void queryOilPrice() {
        NyManage.getInstance(this).queryOilPrice(new JsonCallback<OilPrice>() {
            @Override
            public void onSuccess(OilPrice oilPrice) {
                // An empty price string becomes 0, and the balance line then shows 0.0 instead of
                // dividing by zero.
                price = TextUtils.isEmpty(oilPrice.getPrice()) ? 0 : Double.parseDouble(oilPrice.getPrice());
                queryOilBalance();
            }

            // If the price request fails the balance is never requested, so the line keeps its
            // layout text.
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void OnNullData(int code, String desc) {
            }
        });
    }

    private void queryOilBalance() {
        NyManage.getInstance(this).oilBalance(new JsonCallback<AccountBalance>() {
            // For example, an oil value of 700 at a price of 7 reads as 100 litres.
            @Override
            public void onSuccess(AccountBalance balance) {
                // The oil value in yuan over the price per litre, as on the oil account screen.
                tvMyOil.setText("我的油票: " + (price > 0 ? Arith.div(balance.getOil(), price, 2) : 0.0) + "升");
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void OnNullData(int code, String desc) {
            }
        });
    }

    private void transferOut() {
        // Kept in a field because the name lookup callback and onInputFinish read it later.
        memberId = etMember.getText().toString().trim();
        try {
            // Empty or non-numeric text throws NumberFormatException, which is folded into 0 so
            // one check below covers it.
            litres = Double.parseDouble(etLitre.getText().toString().trim());
        } catch (NumberFormatException e) {
            litres = 0;
        }
        if (TextUtils.isEmpty(memberId)) {
            toast("请输入对方会员号");
        } else if (litres <= 0) {
            toast("您输入的油票升数不能为零");
        } else {
            // Nothing is sent to the trade until the member number resolves; the reply's name
            // field goes into the confirmation text.
            NyManage.getInstance(this).querynamebytotjid(memberId, new JsonCallback<JsonObject>() {
                @Override
                public void onSuccess(JsonObject data) {
                    // For member 1001 and 5 litres this reads 转出给, the name, then (1001)： 5.0 升,
                    // because litres is a double.
                    askPassword("转出给 " + data.get("name").getAsString() + "(" + memberId + ")： " + litres + " 升");
                }

                @Override
                public void onFailure(String message) {
                    toast(message);
                }

                @Override
                public void OnNullData(int code, String desc) {
                    toast(desc);
                }
            });
        }
    }

    private void askPassword(String content) {
        // Saved so setPasswordErrorDialog can reopen entry with the same text.
        this.content = content;
        Bundle bundle = new Bundle();
        bundle.putString(PayFragment.EXTRA_CONTENT, content);
        // A new fragment for each attempt; the field keeps the latest one so onInputFinish can
        // dismiss it.
        fragment = new PayFragment();
        fragment.setArguments(bundle);
        // onInputFinish on this activity receives the typed password.
        fragment.setPaySuccessCallBack(this);
        fragment.show(getSupportFragmentManager(), "Pay");
    }

    @Override
    public void onInputFinish(String password) {
        // Dismissed before the request, so a retry later goes through askPassword and a new
        // fragment.
        fragment.dismiss();
        Map<String, String> map = new HashMap<>();
        // litres is sent as its double text, so 5 becomes 5.0.
        map.put("litreNum", "" + litres);
        map.put("memberId", memberId);
        map.put("passWord", password);
        map.put("type", "2");
        map.put("remark", "");
        map.put("usertype", "2");
        // The dialog cannot be cancelled, so it stays up until one of the callbacks below hides
        // it.
        showProgressDialog("油票转出中,请耐心等待...");
        NyManage.getInstance(this).oilTicketTrade(map, new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                // On success the dialog is hidden and the screen stays open.
                hideProgressDialog();
            }

            @Override
            public void onFailure(String message) {
                hideProgressDialog();
                toast(message);
            }

            @Override
            public void OnNullData(int code, String desc) {
                // As for a station payment: 1 done, 0 wrong password (retry), anything else only the message.
                hideProgressDialog();
                toast(desc);
                if (code == 1) {
                    finish();
                } else if (code == 0) {
                    setPasswordErrorDialog();
                }
            }
        });
    }

    private void setPasswordErrorDialog() {
        // A new dialog each time a wrong password is reported.
        myDialog = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(R.layout.activity_recharge_password_dialog_error)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {
                        // Cancel only closes the dialog; confirm closes it and reopens password
                        // entry with the saved content, reusing the memberId and litres checked
                        // earlier.
                        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> myDialog.closeDialog());
                        view.findViewById(R.id.tv_comfirm).setOnClickListener(v -> {
                            myDialog.closeDialog();
                            askPassword(content);
                        });
                    }
                }).build();
        myDialog.showDialog();
    }
}
