/*
 * Each bind copies the bean's name and tick state into the row's CheckBox and registers the box
 * for child clicks. The adapter only displays XZHPBean state and never changes it.
 */
package com.example.mp.gai303.adapters;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.XZHPBean;

/**
 * One tickable right per row: its name, ticked while isGou(). A tap on the box goes to the
 * child-click listener.
 */
public class YHQXAdapter extends BaseQuickAdapter<XZHPBean, BaseViewHolder> {
    public YHQXAdapter() {
        super(R.layout.item_rv_yhqx);
    }

    @Override
    protected void convert(BaseViewHolder helper, XZHPBean item) {
        helper.setText(R.id.cb_xz, item.getVel().getName())
                .addOnClickListener(R.id.cb_xz);
        ((CheckBox) helper.getView(R.id.cb_xz)).setChecked(item.isGou());
    }
}
