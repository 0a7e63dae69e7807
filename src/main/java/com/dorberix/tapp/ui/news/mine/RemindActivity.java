/*
 * Settings screen for alerts, with notice, sound and vibration switches and a chosen sound name.
 * Three boolean fields mirror the switches. Each switch's listener writes its own field, and
 * tapping a switch's label in onViewClicked flips the field and the switch together. The chosen
 * sound name arrives as a String through RxBus and is shown in tvSelectvoice. That subscription
 * lasts from initView until onDestroy. Tapping the sound row opens RingListActivity.
 */
package com.dorberix.tapp.ui.news.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.ui.news.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemindActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.sc_notice)
    SwitchCompat scNotice;
    @BindView(R.id.fl_passworld)
    FrameLayout flPassworld;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.sc_voice)
    SwitchCompat scVoice;
    @BindView(R.id.tv_shock)
    TextView tvShock;
    @BindView(R.id.sc_shock)
    SwitchCompat scShock;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_selectvoice)
    TextView tvSelectvoice;
    @BindView(R.id.fl_selectvoice)
    FrameLayout flSelectvoice;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Start values are notice off, sound on and vibration on; initView checks scVoice to match
     * ischeadvoice.
     */
    private boolean ischeadremind = false;
    private boolean ischeadvoice = true;
    private boolean ischeadshock = true;
    private RingtoneManager ringtoneManager;
    private List<String> listRong = new ArrayList<>();
    private List<Integer> listIds = new ArrayList<>();
    /**
     * Kept so onDestroy can unsubscribe; while subscribed, the callback can still write to this
     * activity's views.
     */
    private Subscription ringSubscription;

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The prompt to open settings is hidden when the app may post notifications, and stays
        // visible otherwise.
        if (NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled()) {
            tvRemind.setVisibility(View.GONE);
        }
        tvRemind.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Opens the system app-details page for this package.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", App.getInstance().getPackageName(), null));
            startActivity(intent);
        });
        scVoice.setChecked(true);
        scVoice.setOnCheckedChangeListener((buttonView, isChecked) -> ischeadvoice = isChecked);
        scShock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ischeadshock = isChecked;
            if (ischeadshock) {
                // Turning vibration on gives an 800 ms vibration.
                Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vib.vibrate(800);
            }
        });
        scNotice.setOnCheckedChangeListener((buttonView, isChecked) -> ischeadremind = isChecked);
        // Each String on RxBus's sticky String stream becomes the selected sound name. Work is
        // subscribed on the io scheduler and delivered on the main thread, where views may be
        // changed.
        ringSubscription = RxBus.getDefault().toObservableSticky(String.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        tvSelectvoice.setText(s);
                    } catch (Exception e) {
                        // If setting the text throws, the label is cleared instead.
                        tvSelectvoice.setText("");
                    }
                });
    }

    @OnClick({R.id.tv_notice, R.id.tv_voice, R.id.tv_shock, R.id.fl_selectvoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                // Turning notice on shows llNotice and the sound-choice row; turning it off hides
                // both.
                if (ischeadremind) {
                    ischeadremind = false;
                    scNotice.setChecked(false);
                    llNotice.setVisibility(View.GONE);
                    flSelectvoice.setVisibility(View.GONE);
                } else {
                    ischeadremind = true;
                    scNotice.setChecked(true);
                    llNotice.setVisibility(View.VISIBLE);
                    flSelectvoice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_voice:
                if (ischeadvoice) {
                    ischeadvoice = false;
                    scVoice.setChecked(false);
                } else {
                    ischeadvoice = true;
                    scVoice.setChecked(true);
                }
                break;
            case R.id.tv_shock:
                if (ischeadshock) {
                    ischeadshock = false;
                    scShock.setChecked(false);
                } else {
                    ischeadshock = true;
                    scShock.setChecked(true);
                    Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vib.vibrate(800);
                }
                break;
            case R.id.fl_selectvoice:
                startActivity(new Intent(this, RingListActivity.class));
                break;
        }
    }

    /**
     * Sets the sound label directly, apart from the RxBus path.
     */
    public void setTvSelectvoice(String rongtones) {
        tvSelectvoice.setText(rongtones);
    }

    @Override
    protected void onDestroy() {
        if (ringSubscription != null) {
            // The null check covers a destroy that happens before initView has created the
            // subscription.
            ringSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind;
    }
}
