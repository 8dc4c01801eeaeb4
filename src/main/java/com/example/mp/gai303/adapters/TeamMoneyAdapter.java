/*
 * BaseQuickAdapter inflates item_rv_teammoney for each row and gives convert the record at that
 * position, which it writes into three text views.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.TeamMoneybean;

/**
 * One commission record per row: the invited account, the amount and its time.
 */
public class TeamMoneyAdapter extends BaseQuickAdapter<TeamMoneybean.DataBean, BaseViewHolder> {
    public TeamMoneyAdapter() {
        super(R.layout.item_rv_teammoney);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMoneybean.DataBean item) {
        // Every field is rewritten on each bind, so a recycled row never keeps a previous record's
        // text.
        helper.setText(R.id.tv_username_item_tm, item.getUsername())
                .setText(R.id.tv_amount_item_tm, item.getAmount())
                .setText(R.id.tv_time_item_tm, item.getCreate_time());
    }
}
