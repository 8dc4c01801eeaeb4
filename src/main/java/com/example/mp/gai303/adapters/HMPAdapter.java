/*
 * Fills a statistics card for each plan: current and maximum losing and winning streaks, cycle
 * count and winning rate, each with a label prefix.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.JieGuoWa;

public class HMPAdapter extends BaseQuickAdapter<JieGuoWa.PlanDatasBean, BaseViewHolder> {
    public HMPAdapter() {
        super(R.layout.item_hmp);
    }

    @Override
    protected void convert(BaseViewHolder helper, JieGuoWa.PlanDatasBean item) {
        // Each value is joined onto its label by string concatenation, and the winning rate also
        // gets a trailing %, so a rate of 12.5 ends in "12.5%".
        helper.setText(R.id.tv_dqlg, "当前连挂:" + item.getFail())
                .setText(R.id.tv_dqlz, "当前连中:" + item.getWin())
                .setText(R.id.tv_rnmname, item.getPlanname())
                .setText(R.id.tv_jhqs, "计划期数:" + item.getCycle())
                .setText(R.id.tv_zjlz, "最大连中:" + item.getMaxWin())
                .setText(R.id.tv_zjlg, "最大连挂:" + item.getMaxFail())
                .setText(R.id.tv_zjgl, "中奖概率:" + item.getWinningRate() + "%");

    }
}
