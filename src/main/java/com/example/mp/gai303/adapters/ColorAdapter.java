/*
 * Shows each Integer as a colour swatch by painting it as the background of one image view.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;

public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder>{

    Context context;
    public ColorAdapter(Context context) {
        super(R.layout.item_rv_color);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The Integer is used directly as a packed ARGB colour, so a value of 0 gives a fully
        // transparent swatch.
        helper.getView(R.id.img_color).setBackgroundColor(item);
}
}
