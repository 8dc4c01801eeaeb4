/*
 * Puts each string as-is into the single text view of layout item_rv_kjh, with no styling or click
 * handling.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;

public class KJNumAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public KJNumAdapter() {
        super(R.layout.item_rv_kjh);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
       helper.setText(R.id.tv_item_kjh,item);
    }
}
