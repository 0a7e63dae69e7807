/*
 * Launch screen that prepares Baidu navigation and picks the screen the Umeng in-app message
 * manager opens next, then lets the Umeng splash flow continue. onCustomPretreatment first makes
 * the external storage directory with initDirs and only then calls initNavi, because initNavi
 * passes mSDCardPath to the navigation SDK. On Android M and later, initNavi asks for the base
 * permissions and stops; onRequestPermissionsResult calls it again once they are granted. A
 * successful SDK init ends in initSetting. login and publicdata form a separate chain: login
 * stores session data in NetworkLib, waits two seconds, then publicdata loads shared data and
 * opens MainDriverActivity.
 */
package com.dorberix.tapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.adapter.BNOuterLogUtil;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.google.gson.Gson;
import com.dorberix.tapp.bean.NetworkLib;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.dorberix.tapp.ui.news.login.LoginActivity;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends UmengSplashMessageActivity {
    /**
     * Request codes tell permission results apart; onRequestPermissionsResult only acts on
     * authBaseRequestCode.
     */
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;

    private boolean hasInitSuccess = false;
    private boolean hasRequestComAuth = false;

    /**
     * Set by initDirs; it is null when external storage is not mounted, and it is the root
     * directory handed to the navigation SDK.
     */
    private String mSDCardPath = null;
    private Gson mGson;
    /**
     * Receives the key-check outcome text from onAuthResult: a success message when the status is
     * 0, otherwise a failure prefix followed by the SDK's message.
     */
    String authinfo = null;

    /**
     * Passed to the navigation init to receive TTS play messages; the start and end cases are
     * matched but take no action. The no-argument Handler binds to the looper of the thread that
     * builds the activity.
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case BaiduNaviManager.TTSPlayMsgType.PLAY_START_MSG: {
                    break;
                }
                case BaiduNaviManager.TTSPlayMsgType.PLAY_END_MSG: {
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Given to the navigation init together with ttsHandler; both play callbacks are empty.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };

    /**
     * Every entry must be granted before initNavi goes on to init the SDK; hasBasePhoneAuth checks
     * exactly this list.
     */
    private static String authBaseArr[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private static String authComArr[] = {
            Manifest.permission.READ_PHONE_STATE
    };

    private String username;
    private String passworld;

    /**
     * Read from SPUtils in onCustomPretreatment; 0 sends the message manager to the login screen,
     * and any other value sends it to the main screen.
     */
    private Integer isone;

    /**
     * initNavi runs only when initDirs returns true, so navigation is skipped entirely when
     * storage is unmounted. The superclass result is returned, so the Umeng splash handling
     * continues after this setup.
     */
    @Override
    public boolean onCustomPretreatment() {
        InAppMessageManager messageManager = InAppMessageManager.getInstance(this);
        boolean isDebug = true;
        messageManager.setInAppMsgDebugMode(isDebug);
        BNOuterLogUtil.setLogSwitcher(true);
        if (initDirs()) {
            initNavi();
        }
        // A brought-to-front launch means the task already exists, so this splash instance
        // finishes; the rest of the method still runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }

        // The default of 0 covers a missing key, so a first launch resolves to the login path.
        isone = (Integer) SPUtils.get("isone", 0);
        if (isone == 0) {
            // The login path, like the main screen path, is set at once.
            messageManager.setMainActivityPath("com.dorberix.tapp.ui.news.login.LoginActivity");
        } else
            messageManager.setMainActivityPath("com.dorberix.tapp.ui.news.activity.MainDriverActivity");
        return super.onCustomPretreatment();
    }

    /**
     * On success, the secret key, session id, tj id and mobile are copied into the NetworkLib
     * singleton for later requests, and publicdata is scheduled. On failure, the login screen
     * opens, this activity finishes and the message is toasted. OnNullData does nothing, so the
     * splash stays on screen.
     */
    private void login(String username, String password) {
        NyManage.getInstance(this).login(username, password, new JsonCallback<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity response) {
                String appSecretKey = response.getSecretKey();  //秘钥
                NetworkLib.getInstance().setSecretKey(appSecretKey);
                NetworkLib.getInstance().setSessionId(response.getSessionId());
                NetworkLib.getInstance().setTjId(response.getTjId());
                NetworkLib.getInstance().setMobile(response.getMobile());
                // Emits once after 2 seconds. observeOn moves the call to the main thread, which
                // publicdata needs because it starts an activity; errors are swallowed by the
                // empty action.
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                publicdata();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            }

            @Override
            public void onFailure(String msg) {
                Intent login = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(login);
                finish();
                ToastUtils.showShortToast(SplashActivity.this, msg);
            }

            @Override
            public void OnNullData(int status, String msg) {

            }
        });
    }

    /**
     * NetUtils receives the PublicData before MainDriverActivity starts, so the main screen can
     * read it. On failure, only a toast is shown and the splash stays open.
     */
    public void publicdata() {
        NyManage.getInstance(this).publicdata(new JsonCallback<PublicData>() {

            @Override
            public void onSuccess(PublicData publicData) {
                NetUtils.setPublicData(publicData);
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, MainDriverActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(App.getAppContext(), msg);
            }

            @Override
            public void OnNullData(int status, String msg) {
            }
        });
    }


    /**
     * Returns early when permissions are missing, so onRequestPermissionsResult must call this
     * again. The folder name passed to init matches the directory initDirs creates under
     * mSDCardPath.
     */
    private void initNavi() {

        // 申请权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            if (!hasBasePhoneAuth()) {

                this.requestPermissions(authBaseArr, authBaseRequestCode);
                return;

            }
        }

        BaiduNaviManager.getInstance().init(this, mSDCardPath, "BNSDKSimpleDemo", new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // A status of 0 is success; any other status keeps the SDK's msg in the text.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                runOnUiThread(new Runnable() {


                    @Override
                    public void run() {
                    }
                });
            }

            // The only init callback that does work: settings are applied once the SDK reports it
            // is ready.
            public void initSuccess() {
                initSetting();
            }

            ;

            public void initStart() {
            }

            ;

            public void initFailed() {
            }

            ;


        }, null, ttsHandler, ttsPlayStateListener);

    }

    /**
     * Retries only for the base request, only when every base permission is now granted, and only
     * when the directory is ready. A denial leaves navigation uninitialized, with no new prompt
     * from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == authBaseRequestCode && hasBasePhoneAuth() && initDirs()) {
            initNavi();
        }
    }


    /**
     * Returns false when storage is unmounted or mkdir throws. An existing folder returns true at
     * once. The boolean from mkdir is not checked.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, "BNSDKSimpleDemo");
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        // Only the mounted state yields a path; every other storage state returns null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


    /**
     * Asks PackageManager about this package for each base permission and returns false at the
     * first one not granted, so all of them must be granted to get true.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Called from initSuccess, after the SDK is ready. The flags are set one by one, then the
     * bundle is passed as SDK parameters.
     */
    private void initSetting(){
        // 显示全程路况条
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置导航播报模式
        BNaviSettingManager.setVoiceMode(1);
        // 是否开启实时路况
        BNaviSettingManager.setRealRoadCondition(1);
        // Navigation ends by itself when the destination is reached.
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);
        Bundle bundle = new Bundle();
        // 语音播报使用的APPID
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }
}
