/*
 * Lists notices by putting each NoticeBean's name, author and creation time into three text views,
 * with no formatting applied.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.GongGaoBean;

public class GongGaoAdapter extends BaseQuickAdapter<GongGaoBean.DataBean.NoticeBean,BaseViewHolder> {
    Context context;
    public GongGaoAdapter() {
        super(R.layout.item_rv_gonggao);
    }
    @Override
    protected void convert(BaseViewHolder helper, GongGaoBean.DataBean.NoticeBean item) {
        // The time string is shown exactly as the bean returns it, so any date formatting has to
        // be done before the data reaches this adapter.
        helper.setText(R.id.tv_item_rv_title_gonggao,item.getNoticeName())
                .setText(R.id.tv_item_rv_people_gonggao,item.getUser())
                .setText(R.id.tv_item_rv_time_gonggao,item.getCreateTime());

    }
}
