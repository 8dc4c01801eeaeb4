/*
 * Works like KJNumAdapter but uses layout item_rv_kjh2; KaijiangAdapter uses it for the number
 * grid inside each draw-history row.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;

public class KJNumAdapter2 extends BaseQuickAdapter<String,BaseViewHolder> {

    public KJNumAdapter2() {
        super(R.layout.item_rv_kjh2);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
       helper.setText(R.id.tv_item_kjh2,item);
    }
}
