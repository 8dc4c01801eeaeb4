/*
 * Renders selectable lottery titles in item_rv_cz3. A selected entry, where isIsgou is true, gets
 * the zhuyuanshikuang background with white text; the others get zhuyuankuang with zhuti-colored
 * text.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.NewPlayBoysBean;

public class OpenAdapter2  extends BaseQuickAdapter<NewPlayBoysBean.DataBean, BaseViewHolder> {
    /**
     * Needed to resolve the color resources at bind time.
     */
    Context context;
    public OpenAdapter2(Context context) {
        super(R.layout.item_rv_cz3);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPlayBoysBean.DataBean item) {
        helper.setText(R.id.tv_item_rv_cz3,item.getLotterTitle());
        // Both branches set background and text color, so a recycled holder never keeps the look
        // of a previously selected row.
        if(item.isIsgou()){
            helper.setBackgroundRes(R.id.ll_dogbg3,R.drawable.zhuyuanshikuang);
            helper.setTextColor(R.id.tv_item_rv_cz3,context.getResources().getColor(R.color.white));
        }else{
            helper.setBackgroundRes(R.id.ll_dogbg3,R.drawable.zhuyuankuang);
            helper.setTextColor(R.id.tv_item_rv_cz3,context.getResources().getColor(R.color.zhuti));
        }

    }
}
