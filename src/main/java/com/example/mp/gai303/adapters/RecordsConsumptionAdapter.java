/*
 * Lists consumption records with a package length, a price shown as a deduction and a creation
 * time.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.RecordsConsumptionBean;

public class RecordsConsumptionAdapter extends BaseQuickAdapter<RecordsConsumptionBean.DataBean,BaseViewHolder> {
    public RecordsConsumptionAdapter() {
        super(R.layout.item_rv_rc);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsConsumptionBean.DataBean item) {

        // dates gets the 天套餐 suffix, so 30 shows 30天套餐, and the price gets a leading minus, so 20
        // shows -20.
        helper.setText(R.id.tv_title_item_rc,item.getDates() + "天套餐")
                .setText(R.id.tv_moner_item_rc,("-" + item.getPrice()))
                .setText(R.id.tv_time_item_rc,item.getCreate_time());
    }
}
