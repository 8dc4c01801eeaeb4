/*
 * Lists payment options in item_rv_paylist with a title, an amount in 元 and a pay button.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.PayListBean;

public class PayListAdapter extends BaseQuickAdapter<PayListBean.DataBean,BaseViewHolder> {
    public PayListAdapter() {
        super(R.layout.item_rv_paylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.DataBean item) {

        // addOnClickListener registers the pay button as a child click target. Taps on it reach
        // the adapter's child-click listener with this row's position.
        helper.setText(R.id.tv_time_title_pl,item.getTitle())
                .setText(R.id.tv_money_item_pl,item.getAmount()+"元")
                .addOnClickListener(R.id.bt_pay_item_pl);
    }
}
