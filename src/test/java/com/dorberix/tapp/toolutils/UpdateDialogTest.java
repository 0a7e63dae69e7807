/*
 * Shows UpdateDialog over a set-up Activity and checks that its labels carry the version and the
 * change notes. Cancel closes it with no download queued, while confirm closes it, shows a toast
 * and queues exactly one DownloadManager request for the given URL under a fixed title.
 * ShadowDownloadManager keeps the queued requests, so their count and content can be read back.
 */
package com.dorberix.tapp.toolutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dorberix.tapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    private static final String URL = "https://download.example/tapp-2.1.0.apk";

    /**
     * All three values are set before show(), and the looper is idled so the dialog's posted work
     * has run before the caller looks at its views.
     */
    private UpdateDialog open(Activity activity) {
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setVersion("2.1.0");
        dialog.setMsgInfo("修复已知问题");
        dialog.setDownloadUrl(URL);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsVersionAndChangesAndUpdateDownloadsTheGivenPackage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        UpdateDialog dialog = open(activity);
        // The version label is the given version behind a fixed prefix.
        assertEquals("版本号：2.1.0", ((TextView) dialog.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString());

        dialog.findViewById(R.id.tv_update_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, downloads.getRequestCount());

        // Cancel dismissed the first dialog, so a new one is opened; the request count is still 0
        // at this point.
        dialog = open(activity);
        dialog.findViewById(R.id.tv_update_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("星途后台更新中...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(URL, request.getUri().toString());
        assertEquals("星途信息部版版本升级", request.getTitle().toString());
    }
}
