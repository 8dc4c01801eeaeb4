/*
 * Renders each DogPlansBean as a named chip whose background and text colour switch between two
 * styles depending on isGou.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.DogPlansBean;

public class DogCZAdapter extends BaseQuickAdapter<DogPlansBean,BaseViewHolder> {
    Context context;

    public DogCZAdapter(Context context) {
        super(R.layout.item_rv_cz3);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DogPlansBean item) {
        helper.setText(R.id.tv_item_rv_cz3,item.getName());
        // When isGou is true the container gets zhuyuankuang and white text; otherwise it gets
        // zhuxiankuang and the zhuti colour. Both branches set both properties, because a recycled
        // row keeps whatever the previous item left.
        if (item.isGou()){
            helper.setBackgroundRes(R.id.ll_dogbg3, R.drawable.zhuyuankuang);
            helper.setTextColor(R.id.tv_item_rv_cz3,context.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.ll_dogbg3, R.drawable.zhuxiankuang);
            helper.setTextColor(R.id.tv_item_rv_cz3,context.getResources().getColor(R.color.zhuti));
        }

    }
}
