/*
 * Lays out each CounterBean as a table row of seven columns: a one-based row number followed by
 * six string values taken straight from the bean.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.CounterBean;

public class CounterAdapter extends BaseQuickAdapter<CounterBean, BaseViewHolder> {

    public CounterAdapter() {
        super(R.layout.item_rv_ca);
    }

    @Override
    protected void convert(BaseViewHolder helper, CounterBean item) {
        // The row number comes from the holder position plus one, so the first row shows 1 and the
        // fifth shows 5.
        helper.setText(R.id.tv_zhqs_item_ca, "" + (helper.getPosition() + 1))
                .setText(R.id.tv_trbs_item_ca, item.getTrbs())
                .setText(R.id.tv_dqtr_item_ca, item.getDqtr())
                .setText(R.id.tv_ljtr_item_ca, item.getLjtr())
                .setText(R.id.tv_dqjj_item_ca, item.getDqjj())
                .setText(R.id.tv_dqsr_item_ca, item.getDqsr())
                .setText(R.id.tv_srbl_item_ca, item.getSrbl());

    }
}
