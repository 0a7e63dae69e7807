/*
 * Collects a policy holder's name, phone, email, company and address, and sends them to
 * NyManage.openservice when the confirm button is tapped. initView sets up the toolbar, pre-fills
 * the name from the stored "fullname" value and the phone from RegexpUtil.getFhPhone, and builds a
 * list of candidate numbers by splitting the stored "imobile" string on commas. Tapping the
 * drop-down opens a dialog over that list, and picking an entry copies it into the phone field.
 * Submission rejects a blank name, phone or company, then shows a non-cancelable loading dialog
 * that the request callbacks dismiss.
 */
package com.dorberix.tapp.ui.news.mine.insurance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.OpenserviceBean;
import com.dorberix.tapp.core.adapter.SpinerAdapter;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.CallListDialog;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.core.widget.SpinerPopWindow;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 运输保险
 */
public class InsuranceActivity extends BaseActivity implements SpinerAdapter.IOnItemSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_full_name)
    EditText edFullName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.bt_dropdown)
    LinearLayout imDropDown;
    @BindView(R.id.ed_mailbox)
    EditText edMailbox;
    @BindView(R.id.ed_company)
    EditText edCompany;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    /**
     * Progress dialog shown during the request. It is built with cancel and cancel-outside off, so
     * only a callback calling dismiss closes it.
     */
    private LoadingDialog dialogs;
    /**
     * Candidate phone numbers from the split "imobile" string, wrapped by Arrays.asList into a
     * fixed-size list. Both the drop-down dialog and onItemClick index into it.
     */
    private List<String> result;
    private SpinerPopWindow mSpinerPopWindow;
    private SpinerAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar becomes the action bar with its title hidden, and its navigation arrow
        // finishes the activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edFullName.setText((String) SPUtils.get("fullname",""));
        edPhone.setText(RegexpUtil.getFhPhone());
        /**
         *  圆形进度条
         */
        dialogs = new LoadingDialog.Builder(InsuranceActivity.this)
                .setMessage("正在开通...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // A stored "a,b,c" becomes three entries, numbered 0 to 2 by the positions the dialog
        // reports.
        String imobiles = (String) SPUtils.get("imobile", "");
        result = Arrays.asList(imobiles.split(","));
        mAdapter = new SpinerAdapter(this,result);
        mAdapter.refreshData(result, 0);
        /**
         * Dialog for picking one of the stored phone numbers
         */
        imDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built anew on each tap from the current result list.
                final CallListDialog callListDialog = new CallListDialog(InsuranceActivity.this, result);
                callListDialog.setOnBtClickListener(new CallListDialog.OnBtClickListener() {
                    @Override
                    public void onClick() {
                        callListDialog.dismiss();
                    }

                    @Override
                    public void onItemClick(int pos) {
                        // pos indexes result directly, so the dialog's item order must match the
                        // list it was given.
                        callListDialog.dismiss();
                        String number = result.get(pos);
                        edPhone.setText(number.toString());
                    }
                });
                callListDialog.show();
            }
        });

    }



    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        // Only bt_confirm starts a submission. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.bt_confirm:
                toubaoservice();
                break;
        }
    }

    private void toubaoservice() {
        // Checks run in order and stop at the first blank field with a single toast. Values are
        // trimmed, so whitespace-only input counts as blank. Email and address may be empty.
        if ("".equals(edFullName.getText().toString().trim())) {
            ToastUtils.showShortToast(InsuranceActivity.this, "投保人姓名不能为空！");
        } else if ("".equals(edPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(InsuranceActivity.this, "投保人手机不能为空！");
        } else if ("".equals(edCompany.getText().toString().trim())) {
            ToastUtils.showShortToast(InsuranceActivity.this, "投保人公司名称不能为空！");
        } else {
            // The loading dialog is shown before the request starts, and the callbacks below close
            // it.
            dialogs.show();
            // The same trimmed values that passed the checks are sent, in the order name, phone,
            // email, company, address.
            NyManage.getInstance(InsuranceActivity.this).openservice(edFullName.getText().toString().trim(), edPhone.getText().toString().trim(),
                    edMailbox.getText().toString().trim(), edCompany.getText().toString().trim(), edAddress.getText().toString().trim(),
                    new JsonCallback<OpenserviceBean>() {
                        @Override
                        public void onSuccess(OpenserviceBean bean) {
                            // A non-null bean closes the loading dialog, and no success message is
                            // shown.
                            if (bean!=null) {
                                dialogs.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(String reason) {
                            // The toast uses the application context, and the ""+ prefix turns a
                            // null reason into the text "null".
                            ToastUtils.showLongToastCenter(App.getAppContext(),""+reason);
                            dialogs.dismiss();
                        }

                        @Override
                        public void OnNullData(int code, String msg) {
                            // Both branches toast msg and dismiss the dialog, so the value of code
                            // does not change the outcome.
                            if (code==1) {
                                ToastUtils.showLongToastCenter(App.getAppContext(),""+msg);
                                dialogs.dismiss();
                            } else {
                                ToastUtils.showLongToastCenter(App.getAppContext(),""+msg);
                                dialogs.dismiss();
                            }
                        }
                    });

        }
    }

    @Override
    public void onItemClick(int pos) {
                // Handles SpinerAdapter's item callback the same way as the dialog's onItemClick:
                // the chosen number replaces the phone field.
                String number = result.get(pos);
                edPhone.setText(number.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance;
    }

}
