/*
 * Shows one plan entry per row with its issue text and plan text, plus a hit, miss or waiting
 * status decided by isWinning.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.PlanBean;

public class PlanAdapter extends BaseQuickAdapter<PlanBean.DataBean.PlanInforsBean, BaseViewHolder> {

    public PlanAdapter() {
        super(R.layout.item_rv_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBean.DataBean.PlanInforsBean item) {

        helper.setText(R.id.tv_item_qh_plan, item.getPlanerCountStr())
                .setText(R.id.tv_item_jh_plan, item.getPlan());
        // 1 shows the gougou image and 0 shows the chacha image. Any other value, such as -1,
        // hides the status image and shows the waiting text instead. Every branch sets the
        // visibility of both views, so recycled rows never keep an old status.
        if (item.getIsWinning() == 1) { //中
            helper.setVisible(R.id.img_item_zt_plan, true);
            helper.setBackgroundRes(R.id.img_item_zt_plan,R.drawable.gougou);
            helper.setVisible(R.id.img_item_deng_plan, false);
        } else if (item.getIsWinning() == 0) { //未中
            helper.setVisible(R.id.img_item_zt_plan, true);
            helper.setBackgroundRes(R.id.img_item_zt_plan,R.drawable.chacha);
            helper.setVisible(R.id.img_item_deng_plan, false);
        } else {
            helper.setVisible(R.id.img_item_zt_plan, false);
            helper.setVisible(R.id.img_item_deng_plan, true);
            helper.setText(R.id.img_item_deng_plan, item.getWaiting());
        }

    }
}
