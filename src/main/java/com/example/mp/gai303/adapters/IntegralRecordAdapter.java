/*
 * Lists score history entries, each row showing the creation time, title and score change exactly
 * as the bean returns them.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.ScoreInforBean;

public class IntegralRecordAdapter extends BaseQuickAdapter<ScoreInforBean.DataBean,BaseViewHolder> {

    public IntegralRecordAdapter() {
        super(R.layout.item_rv_ir);
    }


    @Override
    protected void convert(BaseViewHolder helper, ScoreInforBean.DataBean item) {

        helper.setText(R.id.tv_time_item_ir,item.getCreateTime())
                .setText(R.id.tv_title_item_ir,item.getTitle())
                .setText(R.id.tv_money_item_ir,item.getSocerChange());
    }
}
