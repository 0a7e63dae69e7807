/*
 * Collects the card number, holder name, ID number and phone needed to bind a personal bank card,
 * checks them locally, and submits them. On success it opens a code dialog, and the SMS code
 * entered there is sent for verification. When verification succeeds, the finish screen opens with
 * a "PERSON" extra and this screen closes. One loading dialog is shared by the submit and verify
 * requests. On start it asks the server for an earlier ID number and name to prefill the form, and
 * it listens on RxBus so that a type 2 event closes the screen.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgEvent;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.clickListener.CodeClickListener;
import com.dorberix.tapp.core.clickListener.IDCardClickListener;
import com.dorberix.tapp.core.clickListener.SendSmsClickistener;
import com.dorberix.tapp.core.utils.PublicToolClass;
import com.dorberix.tapp.core.widget.CodeDialogs;
import com.dorberix.tapp.core.widget.IDCardDiaglogs;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.BankCardTextWatcher;
import com.dorberix.tapp.toolutils.BankDialog;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.utils.RxBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BankBindingPersonActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.iv_bank_hint)
    ImageView ivBankHint;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_idnumber)
    EditText etBankIdnumber;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.et_bank_sms_code)
    EditText etBankCode;
    @BindView(R.id.bt_bank_get_code)
    Button btBankGetCode;
    @BindView(R.id.tv_bank_binding)
    TextView tvBankBinding;
    @BindView(R.id.tv_bank_service_protocol)
    TextView tvBankServiceProtocol;
    /**
     * Code-entry dialog, replaced by a new instance on each successful submit; dialogDismiss
     * closes whichever one was created last.
     */
    private CodeDialogs dialogs;
    /**
     * Loading dialog shown for both the bind and the verify request; every callback of those two
     * requests dismisses it.
     */
    private LoadingDialog dialog;
    private int type;
    /**
     * Kept so onDestroy can end the RxBus subscription.
     */
    private Subscription busSubscription;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Cancelable, including by a tap outside, so the user can hide it while a request is still
        // running.
        dialog = new LoadingDialog.Builder(this)
                .setMessage("验证中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        // Fires the prefill request at once; its result later fills the ID and name fields if the
        // server returns them.
        getalreadybindcardorcertification();
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("绑定银行卡");
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回图标事件
                finish();
            }
        });
        // Attaches the card-number text watcher with a 4 argument; bindingCard removes spaces from
        // this field's text before sending.
        etBankNumber.addTextChangedListener(new BankCardTextWatcher(etBankNumber, 4));
        // Tapping the ID field opens an ID-card dialog, and the value that dialog returns replaces
        // the field's text.
        etBankIdnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardDiaglogs diaglogs = new IDCardDiaglogs(BankBindingPersonActivity.this, new IDCardClickListener() {
                    @Override
                    public void IDCardClickListener(String idCard) {
                        etBankIdnumber.setText(idCard);
                    }
                });
                diaglogs.show();
            }
        });
        // Delivers MsgEvent on the main thread, so finish is called there; only type 2 closes the
        // screen and other types are ignored.
        busSubscription = RxBus.getDefault().toObservableSticky(MsgEvent.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgEvent>() {
                    @Override
                    public void call(MsgEvent msgEvent) {
                        if (msgEvent.getType() == 2) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after the base onCreate, filling the @BindView fields and routing
        // clicks to onClick.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_binding_person;
    }

    /**
     * The hint icon shows the bank dialog and the binding text starts bindingCard.
     */
    @OnClick({R.id.iv_bank_hint, R.id.bt_bank_get_code, R.id.tv_bank_binding, R.id.tv_bank_service_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bank_hint:
                BankDialog bankDialog = new BankDialog(this);
                bankDialog.show();
                break;
            case R.id.tv_bank_binding:
                bindingCard();
                break;
        }
    }

    /**
     * Validates in order: card, name, ID and phone must all be non-empty, then the name must pass
     * isLegalName and have at least two characters, then the phone must match. The first check
     * that fails shows its own toast, and no request is sent. Card number and name are not
     * trimmed, so a name made only of spaces passes the empty check and is left to isLegalName.
     */
    private void bindingCard() {
        final String cardNo = etBankNumber.getText().toString();
        final String username = etBankName.getText().toString();
        final String idCard = etBankIdnumber.getText().toString().trim();
        final String phone = etBankPhone.getText().toString().trim();
        final String code = etBankCode.getText().toString().trim();
        if (cardNo.isEmpty() || username.isEmpty() || idCard.isEmpty() || phone.isEmpty()) {
            ToastUtils.showLongToastCenter(App.getAppContext(), "请将资料填写完整");
        } else {
            // A one-character name such as "A" fails the length check even if isLegalName accepts
            // it.
            if (PublicToolClass.isLegalName(username) &&username.length()>=2) {
                if (RegexpUtil.matchPhone(phone)) {
                    dialog.show();
                    // Request body: spaces are removed from the card number, so "1234 5678"
                    // becomes "12345678", and type is always "1".
                    final Map<String, String> params = new HashMap<>();
                    params.put("idcard", idCard);
                    params.put("cardno", cardNo.replace(" ", ""));
                    params.put("mobileno", phone);
                    params.put("name", username);
                    params.put("type", "1");
                    NyManage.getInstance(this).bindPersonCard(params, new JsonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // The loading dialog is closed before the code dialog opens, so the
                            // two are not shown together.
                            dialog.dismiss();
                            // Both the confirm callback and the resend callback call verify with
                            // the code they pass back, together with the name and ID captured at
                            // submit time.
                            dialogs = new CodeDialogs(BankBindingPersonActivity.this, new CodeClickListener() {
                                @Override
                                public void CodeClickListener(String smsCode) {
                                    verify(username, idCard, smsCode);
                                }
                            }, new SendSmsClickistener() {
                                @Override
                                public void SendSmsClickistener(String smsCode) {
                                    verify(username, idCard, smsCode);
                                }
                            }, false);
                            // Passes the last four characters of the phone; for example
                            // "12345678901" gives "8901".
                            dialogs.setType(phone.substring(phone.length() - 4, phone.length()));
                            dialogs.show();
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // Failure and null-data both dismiss the loading dialog and toast the
                            // server's message; the "" prefix turns a null message into the text
                            // "null" instead of throwing.
                            dialog.dismiss();
                            ToastUtils.showLongToastCenter(App.getAppContext(), "" + errorMsg);
                        }

                        @Override
                        public void OnNullData(int nullPointerType, String msg) {
                            dialog.dismiss();
                            ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                        }
                    });
                } else {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "请输入正确的手机号");
                }
            } else {
                ToastUtils.showLongToastCenter(App.getAppContext(), "请输入正确的姓名");
            }
        }

    }

    /**
     * Prefill: copies idcard and name from the response into their fields, each only when its
     * value is not JSON null; a null response object leaves the form untouched.
     */
    private void getalreadybindcardorcertification() {
        NyManage.getInstance(this).getalreadybindcardorcertification(new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (jsonObject != null) {
                    if (!jsonObject.get("idcard").isJsonNull()) {
                        String idCard = jsonObject.get("idcard").getAsString();
                        etBankIdnumber.setText(idCard);
                    }
                    if (!jsonObject.get("name").isJsonNull()) {
                        String name = jsonObject.get("name").getAsString();
                        etBankName.setText(name);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + errorMsg);
            }

            @Override
            public void OnNullData(int nullPointerType, String msg) {
                // Null data with type 1 shows nothing; any other type toasts its message.
                if (nullPointerType != 1) {
                    ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
                }
            }
        });
    }

    /**
     * Confirms the binding with the SMS code. On success it closes the loading and code dialogs,
     * opens BankBindindFinishActivity tagged "PERSON", and finishes this screen so Back does not
     * return to the form.
     */
    private void verify(String username, String idCard, String smsCode) {
        dialog.show();
        NyManage.getInstance(this).verifyBank(username, idCard, smsCode, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                dialogDismiss();
                Intent finishIntent = new Intent(BankBindingPersonActivity.this, BankBindindFinishActivity.class);
                finishIntent.putExtra("BankBindindFinish", "PERSON");
                startActivity(finishIntent);
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                dialog.dismiss();
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + errorMsg);
            }

            @Override
            public void OnNullData(int nullPointerType, String msg) {
                // Null data only hides the loading dialog; the code dialog stays open and no
                // message is shown.
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for a bank SMS with the fixed argument "3"; every callback is empty, so no outcome of
     * the call is shown.
     */
    private void sendSms() {
        NyManage.getInstance(this).sendBankSms("3", new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void OnNullData(int nullPointerType, String msg) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so a later type 2 event cannot call finish on a
        // destroyed activity; the check skips a subscription that is null or already ended.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Closes the latest code dialog only if one was created and it is still showing.
     */
    private void dialogDismiss() {
        if (dialogs != null) {
            if (dialogs.isShowing()) {
                dialogs.dismiss();
            }
        }
    }
}
