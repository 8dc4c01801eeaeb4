/*
 * Initialises the xUtils library with debug output on, then launches PostService with a
 * "startType" extra of 1, picking the start call by Android version.
 */
package com.example.mp.gai303.application;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.example.mp.gai303.services.PostService;

import java.util.Map;

import org.xutils.x;

public class MainApplication extends Application {
    public static String VER = "303";
    private Intent intent;
    public static Map<String, Long> map;

    @Override
    public void onCreate() {
        super.onCreate();
        intent = new Intent(this, PostService.class);
        x.Ext.init(this);
        x.Ext.setDebug(true);
        intent.putExtra("startType", 1);
        // From Android O, startForegroundService is used instead of startService; the platform
        // then expects the started service to call startForeground promptly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getApplicationContext().startService(intent);
        } else {
            getApplicationContext().startForegroundService(intent);
        }
    }
}
