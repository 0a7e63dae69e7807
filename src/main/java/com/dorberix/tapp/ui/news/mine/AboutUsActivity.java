/*
 * Shows the about screen. It sets up a toolbar whose navigation finishes the activity, writes a
 * fixed app name and the version from VersionUtil, and requests the about details from the server.
 * On success the callback copies six strings from the AboutUsBean into six text views. A null
 * bean, a failure or a null-data reply leaves them as laid out, and the last two show a toast.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.AboutUsBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.VersionUtil;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.Objects;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_kfphone)
    TextView tvKfphone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_gfwechat)
    TextView tvGfwechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_gwaddres)
    TextView tvGwaddres;
    @BindView(R.id.tv_addres)
    TextView tvAddres;
    @BindView(R.id.tv_xzaddres)
    TextView tvXzaddres;
    @BindView(R.id.tv_address_xz)
    TextView tvAddressXz;
    @BindView(R.id.tv_comux)
    TextView tvComux;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.appname)
    TextView appname;
    @BindView(R.id.appcode)
    TextView appcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar was set. The next two lines call
        // getSupportActionBar again without that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        initData();
        appname.setText("蓝帆货运版");
        appcode.setText(VersionUtil.getVersion(this));

    }

    /**
     * Only tvPhone, tvWechat, tvAddres, tvAddressXz, tvComux and company are filled from the
     * result. The other bound text views keep their layout text.
     */
    private void initData() {

        NyManage.getInstance(this).getAbout(new JsonCallback<AboutUsBean>() {

            @Override
            public void onSuccess(AboutUsBean msg) {

                // A null bean is skipped silently, with no toast.
                if (msg != null) {
                    tvPhone.setText(msg.getTel());
                    tvWechat.setText(msg.getWeixin());
                    tvAddres.setText(msg.getWww());
                    tvAddressXz.setText(msg.getDownload());
                    tvComux.setText(msg.getName());
                    company.setText(msg.getCopyright());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Uses the application context, so the toast does not hold this activity. "" + msg
                // prints null when msg is null.
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
            }

            @Override
            public void OnNullData(int actioncode, String msg) {
                ToastUtils.showLongToastCenter(App.getAppContext(), "" + msg);
            }
        });

    }
}
