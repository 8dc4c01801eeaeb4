/*
 * Fills item_rv_of rows from OmissionBean.DataBean with the plan name and its maxWin,
 * winProbability and maxFail figures.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.OmissionBean;

public class OmissionAdapter extends BaseQuickAdapter<OmissionBean.DataBean, BaseViewHolder> {
    public OmissionAdapter() {
        super(R.layout.item_rv_of);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmissionBean.DataBean item) {

        // Numbers are joined with strings so setText gets text rather than an int, which the
        // library would take as a string resource id. The probability gets a % suffix, so 45 shows
        // 45%.
        helper.setText(R.id.tv_item_jhmc_of,item.getPlanName())
                .setText(R.id.tv_item_lz_of,item.getMaxWin()+"")
                .setText(R.id.tv_item_gl_of,item.getWinProbability()+"%")
                .setText(R.id.tv_item_lg_of,item.getMaxFail()+"");
    }
}
