/*
 * Shares the item_rv_cz2 layout with DogPlanAdapter but also switches the text colour, which is
 * why it keeps a Context to resolve colour resources.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.DogPlansBean;

public class DogPlanAdapter2 extends BaseQuickAdapter<DogPlansBean,BaseViewHolder> {
    Context context;
    public DogPlanAdapter2(Context context) {
        super(R.layout.item_rv_cz2);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DogPlansBean item) {
        helper.setText(R.id.tv_item_rv_cz2,item.getName());
        // When isGou is true the row gets the dogju background with white text; when it is false
        // it gets heixiankuang with black text, the same background DogPlanAdapter uses for that
        // case.
        if (item.isGou()) {
            helper.setBackgroundRes(R.id.ll_dogbg, R.drawable.dogju);
            helper.setTextColor(R.id.tv_item_rv_cz2,context.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.ll_dogbg, R.drawable.heixiankuang);
            helper.setTextColor(R.id.tv_item_rv_cz2,context.getResources().getColor(R.color.black));

        }
    }
}
