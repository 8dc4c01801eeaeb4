/*
 * Fills one three-text row from each PlanBoyBean, showing its name, plan name and time as
 * returned. No click listeners are wired here.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.PlanBoyBean;

public class CollectionAdapter extends BaseQuickAdapter<PlanBoyBean, BaseViewHolder> {
    public CollectionAdapter() {
        super(R.layout.item_rv_of);
    }
    @Override
    protected void convert(BaseViewHolder helper, PlanBoyBean item) {
        helper.setText(R.id.tv_item_jhmc_of,item.getName())
                .setText(R.id.tv_item_lz_of,item.getPlanname())
                .setText(R.id.tv_item_lg_of,item.getTime());
    }
}
