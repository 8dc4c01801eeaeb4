// Stand-in for FlycoDialog's button listener (no registry serves FlycoDialog).
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
