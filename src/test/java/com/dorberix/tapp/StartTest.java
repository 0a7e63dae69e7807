package com.dorberix.tapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.dorberix.tapp.ui.news.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The start: SplashActivity leads to the login on a first run, and to the main screen after a login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void aFirstRunLandsOnTheLoginScreen() throws Exception {
        // the splash names the login as its next screen while it starts, not on a timer
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
        try {
            Screens.launch();
            assertTrue(Screens.next(500) instanceof LoginActivity);
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void aLoginLeadsToTheMainScreenAndTheNextStartGoesStraightThere() throws Exception {
        NetUtils.setPublicData(null);
        Screens.launch();
        Activity login = Screens.next(5000);
        ((EditText) login.findViewById(R.id.et_login_username)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        Activity main = Screens.next(10000);
        assertTrue(main instanceof MainDriverActivity);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        ViewGroup tabs = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        assertEquals(4, tabs.getChildCount());
        // the public data that follows the login starts no second main screen, and the password is kept nowhere
        long end = System.currentTimeMillis() + 5000;
        while (NetUtils.getPublicDataForCarLen().isEmpty() && System.currentTimeMillis() < end) Screens.settle(20);
        assertFalse(NetUtils.getPublicDataForCarLen().isEmpty());
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        assertFalse(main.getSharedPreferences("share_data", 0).getAll().containsValue("123456"));
        // a main screen already open is the one a later start reaches
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(main.getComponentName(), 0).launchMode);

        Screens.launch();
        assertTrue(Screens.next(5000) instanceof MainDriverActivity);
    }
}
