/*
 * Shows each DuoXuanWa as a single text cell whose background marks whether isDian is set. Taps on
 * the cell go to the host's item-child click listener.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.DuoXuanWa;

public class DuoXuanAdapter extends BaseQuickAdapter<DuoXuanWa,BaseViewHolder> {

    public DuoXuanAdapter() {
        super(R.layout.item_duoxuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, DuoXuanWa item) {
        // Both branches set the background, so a recycled cell never shows the previous item's
        // isDian state.
        if (item.isDian()) {
            helper.setBackgroundRes(R.id.tv_duoxuan,R.drawable.yeskuang);
        }else {
            helper.setBackgroundRes(R.id.tv_duoxuan,R.drawable.pipikuang);
        }
        helper.setText(R.id.tv_duoxuan,item.getString()).addOnClickListener(R.id.tv_duoxuan);
    }
}
