/*
 * Drives TimeCount on a Button with the main looper's clock. A 3000 ms count ticking every 1000 ms
 * keeps the button disabled while it shows the seconds left, then re-enables it, clickable, with
 * retry text.
 */
package com.dorberix.tapp.toolutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimeCountTest {

    @Test
    public void buttonCountsDownDisabledThenOffersARetry() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        new TimeCount(3000, 1000, button).start();

        // One second of looper time leaves 3000 - 1000 ms, shown as 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("已发送(2″)", button.getText().toString());
        assertFalse(button.isEnabled());

        // Three more seconds run past the 3000 ms end, so the count has finished.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        assertTrue(button.isClickable());
    }
}
