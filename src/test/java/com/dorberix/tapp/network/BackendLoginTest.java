/*
 * Starts a BackendServer on a free port, points tapp.baseUrl at it, and logs in through NyManage
 * with the right and then a wrong password. It waits for each reply by idling the main looper.
 * stopServer clears the property, so the URL does not leak into later tests in the same JVM.
 */
package com.dorberix.tapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.bean.UserInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A login through NyManage against the backend stand-in, with its seeded driver account. */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then reports the port that was
        // chosen.
        server = BackendServer.start(0);
        System.setProperty("tapp.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("tapp.baseUrl");
    }

    /**
     * Waits while the recorder's event is null, idling the main looper, where the reply is
     * delivered, for up to 10 seconds. It returns the recorder even when nothing came, so the
     * caller's asserts fail instead of the test hanging.
     */
    private static NyManageTest.Recorder<UserInfoEntity> login(String password) throws InterruptedException {
        NyManageTest.Recorder<UserInfoEntity> recorder = new NyManageTest.Recorder<>();
        NyManage.getInstance(RuntimeEnvironment.getApplication()).login("13800138000", password, recorder);
        long end = System.currentTimeMillis() + 10000;
        while (recorder.event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return recorder;
    }

    @Test
    public void theSeededAccountLogsInAndAWrongPasswordIsRefused() throws Exception {
        // The seeded account answers with tjId 100001 and a non-empty session id and secret key.
        NyManageTest.Recorder<UserInfoEntity> ok = login("123456");
        assertEquals("success", ok.event);
        assertEquals("100001", ok.data.getTjId());
        assertFalse(ok.data.getSessionId().isEmpty());
        assertFalse(ok.data.getSecretKey().isEmpty());

        NyManageTest.Recorder<UserInfoEntity> wrong = login("654321");
        // The refusal must arrive as an event starting with null:0:. The event itself is the
        // assert message, so a different route shows in the failure.
        assertTrue(wrong.event, wrong.event.startsWith("null:0:"));
    }
}
