/*
 * BaseQuickAdapter inflates item_rv_sonuser for each row and calls convert with that row's
 * DataBean; convert only copies three strings into the row's text views.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.SonUserBean;

/**
 * One subordinate account per row: its name, its registration time and the end of its paid time.
 */
public class SonUserAdapter extends BaseQuickAdapter<SonUserBean.DataBean, BaseViewHolder> {
    public SonUserAdapter() {
        super(R.layout.item_rv_sonuser);
    }

    @Override
    protected void convert(BaseViewHolder helper, SonUserBean.DataBean item) {
        // setText returns the helper, so the calls chain; every recycled row is fully rewritten.
        helper.setText(R.id.tv_username_item_su, item.getUsername())
                .setText(R.id.tv_time_item_su, item.getCreate_time())
                .setText(R.id.tv_overtime_item_su, item.getOver_time());
    }
}
