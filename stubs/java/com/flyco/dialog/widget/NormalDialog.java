// Stand-in for FlycoDialog's NormalDialog (no registry serves it): a dialog with a content text
// and two buttons, left "取消" and right "确定", each calling the listener given for it.
package com.flyco.dialog.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends AlertDialog {
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        // These AlertDialog buttons close the dialog on every click. FlycoDialog's NormalDialog
        // closes it only for a button with no listener.
        setButton(BUTTON_NEGATIVE, "取消", click(0));
        setButton(BUTTON_POSITIVE, "确定", click(1));
    }

    private DialogInterface.OnClickListener click(final int which) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (which < listeners.length && listeners[which] != null) {
                    listeners[which].onBtnClick();
                }
            }
        };
    }

    public NormalDialog content(String content) {
        setMessage(content);
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }
}
