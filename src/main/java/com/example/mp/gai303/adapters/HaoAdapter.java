/*
 * Draws each HaoGou as a number cell whose text colour and background depend on isGou.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.HaoGou;

public class HaoAdapter extends BaseQuickAdapter<HaoGou, BaseViewHolder> {
    Context context;


    public HaoAdapter(Context context) {
        super(R.layout.item_rv_hao);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HaoGou item) {
       helper.setText(R.id.tv_item_hao,item.getName());
        // Selected items get white text on redshiyuankuang and unselected ones get black text on
        // redyuankuang. Both branches set both properties, because recycled rows would otherwise
        // keep the previous item's look.
        if (item.isGou()){
            helper.setTextColor(R.id.tv_item_hao,context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_item_hao,R.drawable.redshiyuankuang);
        }else {
            helper.setTextColor(R.id.tv_item_hao,context.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.tv_item_hao,R.drawable.redyuankuang);
        }
    }
}
