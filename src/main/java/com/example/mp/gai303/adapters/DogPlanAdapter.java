/*
 * Shows DogPlansBean items on layout item_rv_cz2, where isGou changes only the container
 * background and the text colour is left as the layout sets it.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.DogPlansBean;

public class DogPlanAdapter extends BaseQuickAdapter<DogPlansBean,BaseViewHolder> {

    public DogPlanAdapter() {
        super(R.layout.item_rv_cz2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DogPlansBean item) {
        helper.setText(R.id.tv_item_rv_cz2,item.getName());
        // Each branch writes the background, so a recycled row never keeps the previous item's
        // isGou state.
        if (item.isGou()) {
            helper.setBackgroundRes(R.id.ll_dogbg, R.drawable.xuanzhong);
        }else {
            helper.setBackgroundRes(R.id.ll_dogbg, R.drawable.heixiankuang);
        }
    }
}
