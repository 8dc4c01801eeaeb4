package com.example.mp.gai303.beans;

/**
 * Pairs GroupsBean.DataBean.UserBean with whether its row is checked. The user object is
 * stored as given, not copied.
 */
public class UserFatherBean {
    GroupsBean.DataBean.UserBean userBean;
    boolean checked;

    public UserFatherBean(GroupsBean.DataBean.UserBean userBean, boolean checked) {
        this.userBean = userBean;
        this.checked = checked;
    }

    public GroupsBean.DataBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(GroupsBean.DataBean.UserBean userBean) {
        this.userBean = userBean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
