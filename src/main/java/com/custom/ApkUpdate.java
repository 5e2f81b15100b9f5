package com.custom;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.common.CommonUtil;

import org.obvaren.ihuihao.R;

/**
 * Downloads a new version of the app through the system's download manager; its notification
 * opens the package when done. Without a download manager the link opens in a browser.
 */
public class ApkUpdate {

    private final Context context;

    public ApkUpdate(Context context) {
        this.context = context;
    }

    public void download(String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        manager.enqueue(request);
        CommonUtil.Toast(context, context.getString(R.string.core_update_downloading));
    }
}
