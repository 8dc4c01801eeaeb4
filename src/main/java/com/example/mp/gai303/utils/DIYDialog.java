package com.example.mp.gai303.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The round progress dialog shown while a request is out. isBb() is true while it shows.
 */
public class DIYDialog {
    private ProgressDialog progressDialog;
    private boolean bb;

    public DIYDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        progressDialog.show();
        bb = true;
    }

    public void endDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        bb = false;
    }

    public boolean isBb() {
        return bb;
    }
}
