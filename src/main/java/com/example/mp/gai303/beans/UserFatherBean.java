package com.example.mp.gai303.beans;

/**
 * Pairs GroupsBean.DataBean.UserBean with a boolean b. The user object is stored as given, not
 * copied.
 */
public class UserFatherBean {
    GroupsBean.DataBean.UserBean userBean;
    boolean b;

    public UserFatherBean(GroupsBean.DataBean.UserBean userBean, boolean b) {
        this.userBean = userBean;
        this.b = b;
    }

    public GroupsBean.DataBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(GroupsBean.DataBean.UserBean userBean) {
        this.userBean = userBean;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

}
