/*
 * Shows the earnings and registration tab: totals and counts, a top-three ranking, a message frame
 * with a red dot, and buttons that open other screens. initView requests the summary, and on
 * success LoadView fills the views. A chain of requests follows, each started from the previous
 * onSuccess: judgeuserhasbind, then judgeuserhasread, then getdescription. These callbacks set
 * bindtype, explainUrl and ruleUrl, which onClick reads later, and toggle the frame and dot. The
 * OnNullData and onFailure handlers are empty, so a failed step ends the chain and leaves later
 * values at their defaults.
 */
package com.dorberix.tapp.ui.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.BindTypeBean;
import com.dorberix.tapp.bean.ExplainBean;
import com.dorberix.tapp.bean.Regcentsinit;
import com.dorberix.tapp.core.widget.ExplanDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.money.BindingsReceivedActivity1;
import com.dorberix.tapp.ui.news.money.DriverSearchActivity;
import com.dorberix.tapp.ui.news.money.FortuneActivity;
import com.dorberix.tapp.ui.news.money.MyProfitActivity;
import com.dorberix.tapp.ui.news.money.RankingActivity;
import com.dorberix.tapp.ui.news.money.RegisteredInfoActivity;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;

import java.lang.reflect.Field;

import util.xgway.utillibrary.StatusBarUtils;

public class DmoneyFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.all_cout)
    TextView allCout;

    @BindView(R.id.balance_cout)
    TextView balanceCout;

    @BindView(R.id.month_count)
    TextView monthCount;

    @BindView(R.id.direct_count)
    TextView directCount;

    @BindView(R.id.indirect_count)
    TextView indirectCount;

    @BindView(R.id.all_direct_count)
    TextView allDirectCount;

    @BindView(R.id.all_indirect_count)
    TextView allIndirectCount;

    @BindView(R.id.register_count)
    TextView registerCount;

    @BindView(R.id.tv_Explain)
    TextView tvExplain;

    @BindView(R.id.image_button)
    ImageButton imageButton;

    @BindView(R.id.linear)
    LinearLayout linear;

    @BindView(R.id.fortune)
    TextView fortune;

    @BindView(R.id.drive_ranking)
    RelativeLayout driveRanking;

    @BindView(R.id.ll_shouyi)
    RelativeLayout llShouyi;

    @BindView(R.id.today_register)
    TextView todayRegister;

    @BindView(R.id.more_registered)
    RelativeLayout moreRegistered;

    @BindView(R.id.add_d)
    ImageButton addD;


    @BindView(R.id.add_driver)
    TextView addDriver;

    Unbinder viewUnbinder;

    /**
     * These stay empty until judgeuserhasbind and getdescription succeed. onClick passes them on
     * as they are, so a tap before then sends empty strings.
     */
    private String bindtype = "";
    private String explainUrl = "";
    private String ruleUrl = "";

    /**
     * Filled by getdescription: setting opens the "is_first_in_data" preferences, and isFirstIn
     * holds its "FIRST" flag, read before the request starts.
     */
    SharedPreferences setting;
    boolean isFirstIn = false;

    @BindView(R.id.one_money)
    TextView oneMoney;
    @BindView(R.id.two_money)
    TextView twoMoney;
    @BindView(R.id.three_money)
    TextView threeMoney;

    @BindView(R.id.one_name)
    TextView oneName;
    @BindView(R.id.two_name)
    TextView twoName;
    @BindView(R.id.three_name)
    TextView threeName;
    @BindView(R.id.design_red)
    ImageView designRed;
    @BindView(R.id.frame_massage)
    FrameLayout frameMassage;
    @BindView(R.id.ll_sc_content)
    LinearLayout llScContent;


    public DmoneyFragment() {
        // Required empty public constructor
    }

    public static DmoneyFragment newInstance() {
        Bundle args = new Bundle();
        DmoneyFragment fragment = new DmoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        toolbarTitle.setText(R.string.moeny_title);
        //初始化货币
        NyManage.getInstance(getActivity()).regcentsinit(new JsonCallback<Regcentsinit>() {
            // On success the views are filled before the bind check starts the rest of the chain.
            // Null-data and failure replies change no view and start no further request.
            @Override
            public void onSuccess(Regcentsinit regcentsinit) {
                LoadView(regcentsinit);
                //判断用户是否认证
                judgeuserhasbind();
            }

            @Override
            public void OnNullData(int errno, String errmsg) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Does nothing when regcents is null. Prefixing "" turns each getter's value into a String, so
     * setText shows it as text; three getters go to setText directly.
     */
    private void LoadView(Regcentsinit regcents) {
        if (regcents != null) {
            balanceCout.setText("" + regcents.getBalance());
            monthCount.setText("" + regcents.getThismonthprofitby());

            allCout.setText("" + regcents.getProfittotal());
            directCount.setText(regcents.getCurrdayregcount());

            indirectCount.setText(regcents.getIncurrdayregcount());
            allDirectCount.setText(regcents.getRegcount());
            allIndirectCount.setText("" + regcents.getInregcount());
            registerCount.setText("" + regcents.getYesterdaycount());
            // Indexes 0..2 are read only when ranks holds at least three entries.
            if (regcents.getRanks() != null && regcents.getRanks().size() >= 3) {
                oneMoney.setText("￥" + regcents.getRanks().get(0).getYesdayprofittotal());
                oneName.setText(regcents.getRanks().get(0).getName());
                twoMoney.setText("￥" + regcents.getRanks().get(1).getYesdayprofittotal());
                twoName.setText(regcents.getRanks().get(1).getName());
                threeMoney.setText("￥" + regcents.getRanks().get(2).getYesdayprofittotal());
                threeName.setText(regcents.getRanks().get(2).getName());
            } else {
                oneMoney.setText("￥0.00");
                oneName.setText("");
                twoMoney.setText("￥0.00");
                twoName.setText("");
                threeMoney.setText("￥0.00");
                threeName.setText("");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds the annotated fields and the onClick handler to the view built by the base class, and
     * keeps the Unbinder in viewUnbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_moeny;
    }

    @Override
    protected void loadBaseData() {

    }

    /**
     * Each listed id opens one screen, the popup menu or the explain dialog. The fortune case
     * sends bindtype and ruleUrl as extras named after the fields.
     */
    @OnClick({R.id.add_driver, R.id.more_registered, R.id.add_d, R.id.drive_ranking, R.id.frame_massage, R.id.fortune, R.id.today_register, R.id.tv_Explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_driver:
                Intent intent = new Intent(getActivity(), DriverSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.more_registered:
                Intent intent1 = new Intent(getActivity(), RegisteredInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.add_d:
                showPopMenu(addD);//popMenu
                break;
            case R.id.drive_ranking:
                Intent intent3 = new Intent(getActivity(), RankingActivity.class);
                startActivity(intent3);
                break;
            case R.id.frame_massage:
                Intent intent4 = new Intent(getActivity(), BindingsReceivedActivity1.class);
                startActivity(intent4);
                break;
            case R.id.fortune:
                Intent intent2 = new Intent(getActivity(), FortuneActivity.class);
                intent2.putExtra("bindtype", bindtype);
                intent2.putExtra("ruleUrl", ruleUrl);
                startActivity(intent2);
                break;
            case R.id.today_register:
                Intent intent5 = new Intent(getActivity(), MyProfitActivity.class);
                startActivity(intent5);
                break;
            case R.id.tv_Explain:
                // Uses explainUrl as fetched so far, which is empty before getdescription
                // succeeds.
                new ExplanDialog(getActivity(), explainUrl).show();
                break;
            default:
                break;
        }
    }

    /**
     * Forces the icons on by reaching the MenuPopupHelper in PopupMenu's private mPopup field
     * through reflection. MenuPopupHelper is a restricted support-library class, hence the
     * suppression. If the lookup or cast throws, the stack trace is printed and the menu still
     * opens.
     */
    @SuppressLint("RestrictedApi")
    private void showPopMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        //force the menu icons to be shown
        try {
            Field mPopup = popupMenu.getClass().getDeclaredField("mPopup");
            mPopup.setAccessible(true);
            MenuPopupHelper mPopupHelper = (MenuPopupHelper) mPopup.get(popupMenu);
            mPopupHelper.setForceShowIcon(true);

        } catch (Exception e) {
            e.printStackTrace();

        }
        //inflate the menu items
        getActivity().getMenuInflater().inflate(R.menu.add_driver, popupMenu.getMenu());
        //open popMenu
        popupMenu.show();
        //click
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // The item ids reuse the add_driver and fortune view constants. The first opens driver
            // search and the second only shows a not-yet-available toast; other items do nothing,
            // and false is returned for every item.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_driver://添加新司机
                        //跳转
                        Intent intent = new Intent(getActivity(), DriverSearchActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.fortune:
                        Toast.makeText(getActivity(), "功能暂未开放,敬请期待！", Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getdescription() {
        // Mode 0 is private mode. A missing "FIRST" key reads as true, so a run with no stored
        // flag counts as the first.
        setting = getActivity().getSharedPreferences("is_first_in_data", 0);
        isFirstIn = setting.getBoolean("FIRST", true);
        NyManage.getInstance(getActivity()).getdescription(new JsonCallback<ExplainBean>() {
            @Override
            public void onSuccess(ExplainBean explainBean) {
                explainUrl = explainBean.getUrl();
                ruleUrl = explainBean.getRuleUrl();
                // Example: on a fresh install FIRST is absent, so isFirstIn is true; the flag is
                // committed as false and the dialog opens. Later calls only refresh the two URLs.
                // commit writes synchronously before the dialog is created.
                if (isFirstIn) {
                    setting.edit().putBoolean("FIRST", false).commit();
                    new ExplanDialog(getActivity(), explainUrl).show();
                }
            }

            @Override
            public void OnNullData(int errno, String errmsg) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void judgeuserhasbind() {
        NyManage.getInstance(getActivity()).judgeuserhasbind(new JsonCallback<BindTypeBean>() {
            @Override
            public void onSuccess(BindTypeBean bindTypeBean) {
                // judgeuserhasread starts before bindtype is stored, so the next request runs
                // whatever sign comes back. Only the exact sign "1" hides the message frame; any
                // other value shows it.
                judgeuserhasread();
                bindtype = bindTypeBean.getSign();
                if (bindTypeBean.getSign().equals("1")) {
                    frameMassage.setVisibility(View.GONE);
                } else {
                    frameMassage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnNullData(int errno, String errmsg) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    //判断用户是否已读消息
    public void judgeuserhasread() {
        // getdescription starts first and is the last link of the chain. Sign "1" shows the red
        // dot and any other value hides it.
        NyManage.getInstance(getActivity()).judgeuserhasread(new JsonCallback<BindTypeBean>() {
            @Override
            public void onSuccess(BindTypeBean bindTypeBean) {
                getdescription();
                if (bindTypeBean.getSign().equals("1")) {
                    designRed.setVisibility(View.VISIBLE);
                } else {
                    designRed.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnNullData(int errno, String errmsg) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
