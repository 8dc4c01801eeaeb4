/*
 * Wraps one ProgressDialog that the back key can't cancel, so only endDialog() closes it. showing
 * tracks the calls made, not the window itself.
 */
package com.example.mp.gai303.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The round progress dialog shown while a request is out. isShowing() is true while it shows.
 */
public class DIYDialog {
    private ProgressDialog progressDialog;
    private boolean showing;

    public DIYDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        progressDialog.show();
        showing = true;
    }

    /**
     * Dismisses only when the window shows, so a second call, or a call before show, only clears
     * the flag.
     */
    public void endDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
