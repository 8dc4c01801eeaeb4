/*
 * Builds a DownloadManager request whose notification stays after it completes, and enqueues it
 * inside the constructor. The download id that enqueue returns is dropped, so nothing here can
 * follow the download.
 */
package com.example.mp.gai303.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands a download to the system's download manager as soon as it is made; the file lands in the
 * public Downloads folder under the given name.
 */
public class DownloadUtils {
    public DownloadUtils(Context context, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
