/*
 * Queues the APK download with the system DownloadManager, saves the download id through SpUtils,
 * and registers a receiver for download-complete broadcasts. The receiver compares each
 * broadcast's id with the saved one, unregisters itself on a match and, if a downloaded file
 * exists, opens it with an install intent. Each startDownload call registers its own receiver and
 * overwrites the saved id, so only the latest download is acted on.
 */
package com.dranonor.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads the new APK through the system DownloadManager and opens the installer when it is
 * done.
 */
public class UpdateManager {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;

    public UpdateManager(Context context) {
        // The application context lets the receiver outlive the calling activity and serves for
        // registering, unregistering and starting the installer.
        this.context = context.getApplicationContext();
    }

    public void startDownload(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("版本更新");
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes into the app's own external Downloads folder under a fixed name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        request.setMimeType(APK_TYPE);

        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloadManager.enqueue(request);
        //保存下载id，下载完成时用来辨认
        SpUtils.getInstance(context).putLong("download_id", id);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Completion broadcasts come for every download on the device, so one with a
                // different id returns early and leaves the receiver registered.
                long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completeId != SpUtils.getInstance(context).getLong("download_id", -1L)) {
                    return;
                }
                // Unregistering on the first match makes the receiver act only once.
                context.unregisterReceiver(this);
                //下载失败时没有文件，也就不安装
                Uri uri = downloadManager.getUriForDownloadedFile(completeId);
                if (uri != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, APK_TYPE);
                    // NEW_TASK is needed because the start comes from a non-activity context, and
                    // the read grant lets the installer open the content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //系统广播，Android 13起需要声明exported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
