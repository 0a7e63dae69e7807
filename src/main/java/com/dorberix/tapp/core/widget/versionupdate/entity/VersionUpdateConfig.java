/*
 * Holds download settings in a process-wide singleton filled through chained setters.
 * startDownLoad enqueues one DownloadManager request and registers a receiver on the application
 * context. The receiver matches the completion broadcast by download id and unregisters itself;
 * when the manager returns a Uri for the file, it posts a notification whose tap opens the package
 * with ACTION_VIEW. setContext and setDownLoadURL must run before startDownLoad, which reads both
 * fields without a check.
 */
package com.dorberix.tapp.core.widget.versionupdate.entity;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.dorberix.tapp.core.widget.versionupdate.utils.MD5Util;

/**
 * Downloads a new version of the app: startDownLoad hands the address to the system's download
 * manager, which shows the progress under the notification title and saves the package in the
 * app's download folder as MD5(address).apk; once it is there, a notification with the given icons
 * opens the installer on it.
 */
public class VersionUpdateConfig {

    private static final String APK = "application/vnd.android.package-archive";
    private static final String CHANNEL = "version_update";
    /**
     * There is one shared instance, so settings left by an earlier caller stay in place until they
     * are overwritten.
     */
    private static VersionUpdateConfig instance;

    private Context context;
    private String downLoadURL;
    private int notificationIconRes;
    private int notificationSmallIconRes;
    private String notificationTitle;

    public static VersionUpdateConfig getInstance() {
        if (instance == null) {
            instance = new VersionUpdateConfig();
        }
        return instance;
    }

    public VersionUpdateConfig setContext(Context context) {
        // Keeping the application context stops the singleton and the receiver from holding on to
        // an Activity.
        this.context = context.getApplicationContext();
        return this;
    }

    public VersionUpdateConfig setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
        return this;
    }

    public VersionUpdateConfig setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
        return this;
    }

    public VersionUpdateConfig setNotificationSmallIconRes(int notificationSmallIconRes) {
        this.notificationSmallIconRes = notificationSmallIconRes;
        return this;
    }

    public VersionUpdateConfig setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
        return this;
    }

    public void startDownLoad() {
        final Context app = context;
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downLoadURL))
                .setTitle(notificationTitle)
                .setMimeType(APK)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, MD5Util.MD5(downLoadURL) + ".apk");
        // enqueue returns at once, and the id ties the later completion broadcast to this request.
        final long id = manager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion action also fires for other downloads; those are ignored, and the
                // receiver stays registered until its own download completes.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistering here makes each receiver one-shot, and every startDownLoad call
                // registers its own.
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                // getUriForDownloadedFile gives null when the download did not succeed, and in
                // that case no notification is posted.
                if (apk != null) {
                    notifyInstall(app, apk);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33, registerReceiver takes an exported flag; this broadcast comes from the
        // system's download component, which is outside the app.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    private void notifyInstall(Context app, Uri apk) {
        // The read grant lets the installer open the content Uri that the download manager
        // returned.
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, APK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From API 23 the pending intent is made immutable, and FLAG_UPDATE_CURRENT refreshes an
        // earlier one that has request code 0.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification needs a channel; creating an existing channel again keeps
            // the user's settings for it.
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL, notificationTitle, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A fixed id taken from the channel name's hash means a later finished download replaces
        // the earlier notification rather than adding another.
        notifications.notify(CHANNEL.hashCode(), new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(notificationSmallIconRes)
                .setLargeIcon(BitmapFactory.decodeResource(app.getResources(), notificationIconRes))
                .setContentTitle(notificationTitle)
                .setContentText("下载完成，点击安装")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, 0, install, flags))
                .build());
    }
}
