/*
 * Adds nothing to Dialog beyond a constructor that passes the context through.
 */
package com.example.mp.gai303.views;

import android.app.Dialog;

/**
 * A dialog of the app's own; only held as a field type.
 */
public class SelfDialog extends Dialog {
    public SelfDialog(android.content.Context context) {
        super(context);
    }
}
