/*
 * Shows a big title and a small title per row, both read from the PFGBean's nested son object.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.PFGBean;

public class PFGAdapter extends BaseQuickAdapter<PFGBean,BaseViewHolder> {
    public PFGAdapter() {
        super(R.layout.item_pfg);
    }

    @Override
    protected void convert(BaseViewHolder helper, PFGBean item) {
        // Holders are kept out of recycling. getPfgBeanSon() must not return null, or binding
        // throws NullPointerException.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_bigtitle_pfg,item.getPfgBeanSon().getBigtitle())
        .setText(R.id.tv_smalltitle_pfg,item.getPfgBeanSon().getSmalltitle());

    }
}
