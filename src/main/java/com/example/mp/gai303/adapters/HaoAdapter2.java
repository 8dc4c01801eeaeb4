/*
 * Applies the same selection styling as HaoAdapter to layout item_rv_hao2 and its tv_item_hao2
 * view, with a different pair of backgrounds.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.HaoGou;

public class HaoAdapter2 extends BaseQuickAdapter<HaoGou, BaseViewHolder> {
    Context context;

    public HaoAdapter2(Context context) {
        super(R.layout.item_rv_hao2);
        this.context=context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, HaoGou item) {
       helper.setText(R.id.tv_item_hao2,item.getName());
        // When isGou is true the cell gets white text on redshiwaer; when it is false it gets
        // black text on redxiankuang. Every bind resets both the colour and the background.
        if (item.isGou()){
            helper.setTextColor(R.id.tv_item_hao2,context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_item_hao2,R.drawable.redshiwaer);
        }else {
            helper.setTextColor(R.id.tv_item_hao2,context.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.tv_item_hao2,R.drawable.redxiankuang);
        }
    }
}
