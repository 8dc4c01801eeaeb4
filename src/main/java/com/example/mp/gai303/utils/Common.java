/*
 * Reads the app's version name from the package manager by its own package name. A not-found error
 * becomes an empty string instead of an exception.
 */
package com.example.mp.gai303.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Common {
    /**
     * The installed versionName, or "" when the package can't be read.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
