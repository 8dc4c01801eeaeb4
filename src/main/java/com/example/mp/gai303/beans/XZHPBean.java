/*
 * Pairs a boolean with one LoginBoy.DataBean.PowerListBean, stored by reference, so getVel returns
 * that same object and changes to it elsewhere show through.
 */
package com.example.mp.gai303.beans;

public class XZHPBean {
    boolean  gou;
    LoginBoy.DataBean.PowerListBean vel;

    public XZHPBean(boolean gou, LoginBoy.DataBean.PowerListBean vel) {
        this.gou = gou;
        this.vel = vel;
    }

    public boolean isGou() {
        return gou;
    }

    public void setGou(boolean gou) {
        this.gou = gou;
    }

    public LoginBoy.DataBean.PowerListBean getVel() {
        return vel;
    }

    public void setVel(LoginBoy.DataBean.PowerListBean vel) {
        this.vel = vel;
    }
}
