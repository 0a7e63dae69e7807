/*
 * A fragment screen that shows the user's name, avatar, notice and new-version markers, and a
 * waybill count badge, and turns taps into navigation to other activities. Data comes in through
 * `loadBaseData` → `getData`, whose network callbacks write straight into the ButterKnife-bound
 * views. Those views are bound in `onCreateView` and released in `onDestroyView`. The version
 * check and the insurance-service request also happen on tap. The insurance request relies on
 * `dialogs` having been built in `initView` before it runs.
 */
package com.dorberix.tapp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.OpenserviceBean;
import com.dorberix.tapp.bean.ShipInfo;
import com.dorberix.tapp.bean.VersionBean;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.core.widget.RoundImageView;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.UpdateDialog;
import com.dorberix.tapp.toolutils.VersionUtil;
import com.dorberix.tapp.toolutils.map.MapActivity;
import com.dorberix.tapp.ui.news.etc.ETCActivity;
import com.dorberix.tapp.ui.news.mine.FeedbackActivity;
import com.dorberix.tapp.ui.news.mine.InformationActivity;
import com.dorberix.tapp.ui.news.mine.InformationFeeActivity;
import com.dorberix.tapp.ui.news.mine.MessageCenterActivity;
import com.dorberix.tapp.ui.news.mine.MyWaybillActivity;
import com.dorberix.tapp.ui.news.mine.SetingActivity;
import com.dorberix.tapp.ui.news.mine.StokeActivity;
import com.dorberix.tapp.ui.news.mine.insurance.InsuranceH5Activity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.PocketMoneyActivity;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;

import util.xgway.utillibrary.StatusBarUtils;

public class DmoreFragment extends BaseFragment {
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.ib_setting)
    ImageButton ibSetting;
    @BindView(R.id.tv_new)
    TextView tvNew;
    Unbinder unbinder;
    @BindView(R.id.ib_oil)
    LinearLayout ibOil;
    @BindView(R.id.tv_scanit)
    TextView tvScanit;
    @BindView(R.id.ib_money)
    LinearLayout ibMoney;
    @BindView(R.id.fl_Insurance)
    FrameLayout flInsurance;
    @BindView(R.id.tv_stroke)
    TextView tvStroke;
    @BindView(R.id.fl_updata)
    FrameLayout flUpdata;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_phoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_yuan)
    ImageView ivYuan;
    @BindView(R.id.waybill_nub)
    TextView waybillNub;
    @BindView(R.id.iw_waybillall)
    LinearLayout iwWaybillall;
    @BindView(R.id.iw_waitingprocessing)
    LinearLayout iwWaitingprocessing;
    @BindView(R.id.iw_complete)
    LinearLayout iwComplete;
    @BindView(R.id.ib_new)
    ImageButton ibNew;
    @BindView(R.id.fl_title_layout)
    FrameLayout titleLayout;
    @BindView(R.id.fl_help)
    FrameLayout flHelp;
    @BindView(R.id.ib_informationfee)
    LinearLayout ib_informationfee;
    /**
     * Built in `initView` and shown by `toubaoservice`; it can only be closed by the request
     * callbacks calling `dismiss()`.
     */
    private LoadingDialog dialogs;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static DmoreFragment newInstance() {
        Bundle args = new Bundle();

        DmoreFragment fragment = new DmoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    protected void loadBaseData() {
        getData();
    }

    @Override
    protected void initView() {
        // Pads the title layout down by the status bar height so its content sits below the status
        // bar.
        titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Not cancelable and not closable by an outside touch, so it stays up until code dismisses
        // it.
        dialogs = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
    }

    @OnClick({R.id.ib_setting, R.id.iv_news, R.id.iv_head,
            R.id.ib_money, R.id.ib_oil, R.id.tv_address, R.id.tv_scanit, R.id.fl_help,
            R.id.tv_stroke,R.id.fl_updata,R.id.iw_waybillall, R.id.iw_waitingprocessing, R.id.iw_complete,
            R.id.ib_informationfee})
    public void onViewClicked(View view) {
        // Only ids listed in the `@OnClick` annotation above reach this switch; `fl_Insurance` has
        // its own handler, `onClick()`.
        switch (view.getId()) {
            case R.id.ib_setting:
                //设置按钮
                startActivity(new Intent(getActivity(), SetingActivity.class));
                break;
            case R.id.iv_news:
                //消息中心
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.iv_head:
                //个人信息
                Intent intent = new Intent();
                intent.setClass(getActivity(), InformationActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_money:
                //钱包
                startActivity(new Intent(getActivity(), PocketMoneyActivity.class));
                break;
            case R.id.ib_oil:
                //加油
                startActivity(new Intent(getActivity(), MapActivity.class));
                break;
            case R.id.tv_address:
                //ETC
                startActivity(new Intent(getActivity(), ETCActivity.class));
                break;
            // This entry opens no screen; it only shows a centered toast.
            case R.id.tv_scanit:
                ToastUtils.showLongToastCenter(App.getAppContext(), "功能暂未开放,敬请期待!");
                break;
            case R.id.fl_help:
                //帮助
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_stroke:
                startActivity(new Intent(_mActivity, StokeActivity.class));
                break;
            // Unlike the other entries, this one starts a network version check rather than
            // opening an activity directly.
            case R.id.fl_updata:
                //版本更新
                getAppVersion();
                break;
            // The three waybill entries open the same screen and differ only by the index passed:
            // 0, 1 or 2.
            case R.id.iw_waybillall:
                iWaybillChange(0);
                break;
            case R.id.iw_waitingprocessing:
                iWaybillChange(1);
                break;
            case R.id.iw_complete:
                iWaybillChange(2);
                break;
            case R.id.ib_informationfee:
                startActivity(new Intent(getActivity(), InformationFeeActivity.class));
                break;
        }
    }

    /**
     * Opens MyWaybillActivity with `index` stored under `MyWaybillActivity.INDEX`; tapping
     * `iw_complete`, for example, passes 2.
     */
    private void iWaybillChange(int index) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyWaybillActivity.class);
        intent.putExtra(MyWaybillActivity.INDEX, index);
        startActivity(intent);
    }

    /**
     * Fetches the waybill count as a raw string and shows it in the `waybillNub` badge.
     */
    private void getWaybillNub() {
        NyManage.getInstance(getActivity()).getWaybillNub(new JsonCallback<String>() {
            @Override
            public void onSuccess(String list) {
                // Drops the first nine characters and the last one of the response. A 12-character
                // response, for example, keeps the characters at positions 9 and 10. The response
                // must be at least 10 characters long, or `substring` throws.
                String nubs = list.substring(9, list.length() - 1);
                waybillNub.setText(nubs);
                // The text is set first, then the badge is hidden when the result is "0" or empty,
                // and shown otherwise.
                if ("0".equals(nubs) || "".equals(nubs)) {
                    waybillNub.setVisibility(View.GONE);
                } else {
                    waybillNub.setVisibility(View.VISIBLE);
                }
            }

            // Both failure callbacks do nothing, so the badge keeps whatever text and visibility
            // it already had.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void OnNullData(int code, String message) {

            }
        });
    }

    private void getData() {
        // The count is requested right away and again in the user-info success callback, so a
        // successful profile load sends two count requests.
        getWaybillNub();
        NyManage.getInstance(getActivity()).getUserInfo(new JsonCallback<ShipInfo>() {
            @Override
            public void onSuccess(ShipInfo info) {
                getWaybillNub();
                tvPhoneNumber.setText(info.getName());
                // A notice flag of 1 shows the `ivYuan` marker; 0 or any other value hides it. The
                // version flag below follows the same rule for `tvNew`.
                switch (info.getIsnewnotice()) {
                    case 0:
                        ivYuan.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivYuan.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ivYuan.setVisibility(View.GONE);
                }
                switch (info.getIsnewversion()) {
                    case 0:
                        tvNew.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvNew.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvNew.setVisibility(View.GONE);
                }
                // Loads the head image as a bitmap into the round avatar view, falling back to the
                // default avatar drawable if the load fails.
                GlideApp.with(getActivity())
                        .asBitmap()
                        .load(info.getHead())
                        .error(R.drawable.image_avatar)
                        .into(ivHead);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void OnNullData(int code, String message) {

            }
        });
    }

    private void getAppVersion() {
        NyManage.getInstance(_mActivity).getVersion(new JsonCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                if (bean != null) {
                    // The dialog appears only when the server code is strictly greater than the
                    // installed code. With a server code of 12, an installed 11 opens the dialog,
                    // while an installed 12 shows the toast. A null bean does nothing.
                    int newCode = Integer.valueOf(bean.getCode());
                    if (newCode > VersionUtil.getVersionCode(_mActivity)) {
                        UpdateDialog dialog = new UpdateDialog(_mActivity);
                        dialog.setVersion(bean.getVersion());
                        dialog.setMsgInfo(bean.getChangelog());
                        dialog.setDownloadUrl(bean.getPath());
                        dialog.show();
                    } else {
                        ToastUtils.showLongToastCenter(App.getAppContext(), "暂无新版本");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Appending "" makes a null message display as the text "null" instead of passing
                // null to the toast.
                ToastUtils.showLongToastCenter(App.getAppContext(), message + "");
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showLongToastCenter(App.getAppContext(), message + "");
            }
        });
    }

    /**
     * Set in `onCreateView` and used in `onDestroyView` to release the ButterKnife bindings.
     */
    Unbinder viewUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the `@BindView` fields and `@OnClick` handlers to the view returned by the base
        // class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's cleanup. A second `unbind()` on the same Unbinder would
        // throw, so this relies on `onDestroyView` running once per `onCreateView`.
        viewUnbinder.unbind();
    }

    @OnClick(R.id.fl_Insurance)
    public void onClick() {
        toubaoservice();

    }

    /**
     * Shows the blocking dialog, then requests the service. It sends the stored "fullname" value
     * (default "") in two positions, the phone number from RegexpUtil, and empty strings in the
     * other two positions.
     */
    private void toubaoservice() {
        dialogs.show();
        NyManage.getInstance(getActivity()).openservice(SPUtils.get("fullname", ""), RegexpUtil.getFhPhone(),
                "", SPUtils.get("fullname", ""), "", new JsonCallback<OpenserviceBean>() {
                    @Override
                    public void onSuccess(OpenserviceBean bean) {
                        // On a non-null result, it closes the dialog and opens the insurance web
                        // screen, passing the returned URL as "ruleUrl".
                        if (bean != null) {
                            dialogs.dismiss();
                            Intent intent = new Intent(getActivity(), InsuranceH5Activity.class);
                            intent.putExtra("ruleUrl", bean.getUrl());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showLongToastCenter(App.getAppContext(), message + "");
                        dialogs.dismiss();
                    }

                    @Override
                    public void OnNullData(int code, String message) {
                        // Both branches show the message and close the dialog, so the value of
                        // `code` does not change what happens.
                        if (code == 1) {
                            ToastUtils.showLongToastCenter(App.getAppContext(), message+"");
                            dialogs.dismiss();
                        }else {
                            ToastUtils.showLongToastCenter(App.getAppContext(), message+"");
                            dialogs.dismiss();
                        }
                    }
                });
    }
}
