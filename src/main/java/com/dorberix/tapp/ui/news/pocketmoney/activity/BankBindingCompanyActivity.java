/*
 * Collects a company bank account, checks the fields locally, and binds it in two network steps
 * through NyManage. bindingCompany sends the account data; on success a CodeDialogs opens showing
 * the phone's last four digits. The code entered there goes to verify, which on success opens
 * BankBindindFinishActivity with "COMPANY" and finishes. The bank name and bankCode come from a
 * sticky MsgEvent of type 1 carrying a BankInfo.BanklistBean, and tapping the bank field opens
 * BankSearchActivity. One LoadingDialog covers each request and is dismissed on every callback and
 * on pause.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgEvent;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.clickListener.CodeClickListener;
import com.dorberix.tapp.core.clickListener.SendSmsClickistener;
import com.dorberix.tapp.core.widget.CodeDialogs;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.BankCardTextWatcher;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.pocketmoney.bean.BankInfo;
import com.dorberix.tapp.ui.news.utils.RxBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 添加公司银行账户
 */
public class BankBindingCompanyActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_idnumber)
    EditText etBankIdnumber;   // 开户行全称(可搜索)
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone; // 公司账户预留手机号
    @BindView(R.id.et_bank_license_code)
    EditText etBankLicenseCode; //信用代码证
    @BindView(R.id.tv_bank_hint_company)
    TextView tvBankHintCompany; // 提示
    @BindView(R.id.tv_bank_binding)
    TextView tvBankBinding; // 绑定
    @BindView(R.id.tv_bank_service_protocol)
    TextView tvBankServiceProtocol;

    /**
     * Set only by a type-1 MsgEvent whose bean is not null; if none arrived, it is still null when
     * bindingCompany puts it under "bankcode".
     */
    private String bankCode; //银行号
    /**
     * Loading dialog shared by both requests; every callback path of each request dismisses it.
     */
    private LoadingDialog dialog;
    /**
     * Created anew for each successful bindingCompany response; dialogDismiss closes the latest
     * one after verification succeeds.
     */
    private CodeDialogs dialogs;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_binding_company;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        dialog = new LoadingDialog.Builder(BankBindingCompanyActivity.this).setMessage("绑定中...").setCancelable(true).setCancelOutside(true).create();
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("添加公司账号");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBankHintCompany.setText(Html.fromHtml(getResources().getString(R.string.bank_hint_company)));
        // bindingCompany removes all spaces from this field's text before sending, so any spacing
        // in the shown number is not sent.
        etBankName.addTextChangedListener(new BankCardTextWatcher(etBankName, 4)); //对在编辑框中输入的文本进行格式化
        // Sticky, so a bank posted before this subscription existed still arrives; type 2 closes
        // the screen.
        subscription = RxBus.getDefault().toObservableSticky(MsgEvent.class).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgEvent>() {
            @Override
            public void call(MsgEvent msgEvent) {
                int type = msgEvent.getType();
                if (type == 1) {
                    // The cast expects type-1 events to carry a BankInfo.BanklistBean; a null
                    // object leaves the bank field and bankCode unchanged.
                    BankInfo.BanklistBean object = (BankInfo.BanklistBean) msgEvent.getObject();
                    if (object != null) {
                        etBankIdnumber.setText(object.getBANK_NAME());
                        bankCode = object.getBANK_CODE();
                    }
                } else if (type == 2) {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_bank_binding, R.id.et_bank_idnumber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_binding:
                bindingCompany();
                break;
            case R.id.et_bank_idnumber:
                this.startActivity(new Intent(BankBindingCompanyActivity.this, BankSearchActivity.class));
                break;
        }
    }

    private void bindingCompany() {
        final String companyName = etBankNumber.getText().toString().trim();
        // Example: "6222 0200 1234" becomes "622202001234".
        String cardNo = etBankName.getText().toString().trim().replace(" ", "");
        String bankName = etBankIdnumber.getText().toString().trim();
        final String phone = etBankPhone.getText().toString().trim();
        String licenseCode = etBankLicenseCode.getText().toString().trim();

        // Checks run in order and stop at the first failure: any empty field, then the phone
        // pattern, then the code length; only when all pass is the dialog shown and the request
        // sent.
        if (companyName.isEmpty() || cardNo.isEmpty() || bankName.isEmpty() || phone.isEmpty() || licenseCode.isEmpty()) {
            ToastUtils.showLongToastCenter(App.getAppContext(), "请将资料填写完整");
            return;
        }
        if (!RegexpUtil.matchPhone(phone)) {
            ToastUtils.showLongToastCenter(App.getAppContext(), "请输入正确的手机号");
            return;
        }
        // Only the length is checked, so any 18 characters pass and a 17-character code is
        // rejected.
        if (licenseCode.length() != 18) {
            ToastUtils.showLongToastCenter(App.getAppContext(), "请输入18位的信用代码");
            return;
        }

        dialog.show();
        Map<String, String> map = new HashMap<>();
        // Request keys: card number under "cardno", the etBankNumber text under "name", the credit
        // code under "certno".
        map.put("cardno", cardNo);
        map.put("name", companyName);
        map.put("mobileno", phone);
        map.put("certno", licenseCode);
        map.put("bankname", bankName);
        map.put("bankcode", bankCode);
        NyManage.getInstance(BankBindingCompanyActivity.this).bindCompanyCard(map, new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                // Confirming the code dialog passes the entered code to verify with an empty
                // second argument; the send-SMS callback does nothing here.
                dialogs = new CodeDialogs(BankBindingCompanyActivity.this, new CodeClickListener() {
                    @Override
                    public void CodeClickListener(String msg) {
                        verify(companyName, "", msg);
                    }
                }, new SendSmsClickistener() {
                    @Override
                    public void SendSmsClickistener(String msg) {
                    }
                }, false);
                // Example: phone "13800138000" shows "8000".
                dialogs.setType(phone.substring(phone.length() - 4, phone.length()));
                dialogs.show();
            }

            @Override
            public void onFailure(String errorMessage) {
                dialog.dismiss();
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + errorMessage);
            }

            @Override
            public void OnNullData(int code, String errorMessage) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends companyName, the empty validate string and the SMS code. On success it closes the code
     * dialog, opens the finish screen with "COMPANY" and finishes. On failure it shows the error
     * and leaves the code dialog open.
     */
    private void verify(String companyName, String vilidate, String captcha) {
        dialog.show();
        NyManage.getInstance(BankBindingCompanyActivity.this).verifyBank(companyName, vilidate, captcha, new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                dialogDismiss();
                Intent intent = new Intent(BankBindingCompanyActivity.this, BankBindindFinishActivity.class);
                intent.putExtra(BankBindindFinishActivity.FINISH_TYPE, "COMPANY");
                BankBindingCompanyActivity.this.startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                dialog.dismiss();
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + errorMessage);
            }

            @Override
            public void OnNullData(int code, String errorMessage) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Guards against no code dialog having been created yet and against one that is already
     * closed.
     */
    private void dialogDismiss() {
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog whenever the screen is paused, even if a request is still
        // running.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the sticky subscription so events no longer reach this screen once it is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
