/*
 * Shows a centered update prompt with release notes and a version number. On confirmation it hands
 * the download URL to the shared VersionUpdateConfig, which starts a background download. The
 * caller sets version, message and URL through the setters. Version and message are copied into
 * the text views in onCreate, which runs when the dialog is first shown, so they must be set
 * before show; the URL is read only when confirm is tapped. Both buttons dismiss the dialog.
 */
package com.dorberix.tapp.toolutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.versionupdate.entity.VersionUpdateConfig;

public class UpdateDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.tv_update_sure)
    TextView updateCommit;
    @BindView(R.id.tv_update_cancel)
    TextView updateCancel;
    @BindView(R.id.tv_update_message)
    TextView messageTv;
    @BindView(R.id.tv_app_version)
    TextView versionTv;
    private String version;
    private String msgInfo;
    private String downloadUrl;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        setContentView(view);
        // Binding fills the four TextView fields and routes both button clicks to onClick. It must
        // run before the setText calls below, which would otherwise find those fields null.
        ButterKnife.bind(this, view);
        messageTv.setText(getMsgInfo());
        // A version that was never set shows as the label followed by "null".
        versionTv.setText("版本号：" + getVersion());
        getWindow().setGravity(Gravity.CENTER);
        //宽度为屏幕宽度减去80像素
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) display.getWidth() - 80;
        getWindow().setAttributes(params);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @OnClick({R.id.tv_update_sure, R.id.tv_update_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_sure:
                ToastUtils.showLongToastCenter(App.getAppContext(),"星途后台更新中...");
                // Configures the shared instance with this dialog's context, the URL and the
                // notification icons and title, then starts the download before the dialog closes.
                VersionUpdateConfig.getInstance()
                        .setContext(mContext)
                        .setDownLoadURL(getDownloadUrl())
                        .setNotificationIconRes(R.mipmap.icon_news)
                        .setNotificationSmallIconRes(R.mipmap.icon_news)
                        .setNotificationTitle("星途信息部版版本升级")
                        .startDownLoad();
                dismiss();
                break;
            case R.id.tv_update_cancel:
                dismiss();
                break;
        }
    }
}
