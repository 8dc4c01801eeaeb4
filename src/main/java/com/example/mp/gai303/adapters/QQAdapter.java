/*
 * Shows one plain string per row in the qqwa text view of item_rv_qq.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;

public class QQAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public QQAdapter() {
        super(R.layout.item_rv_qq);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.qqwa,item);
    }
}
