/*
 * Puts each LianJieBoy.DataBean's title into rv_item_lianjie_title of item_rv_lianjie; no other
 * field is bound and no click target is registered.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.LianJieBoy;

public class LianJieAdapter extends BaseQuickAdapter<LianJieBoy.DataBean,BaseViewHolder> {
    public LianJieAdapter() {
        super(R.layout.item_rv_lianjie);
    }

    @Override
    protected void convert(BaseViewHolder helper, LianJieBoy.DataBean item) {

        helper.setText(R.id.rv_item_lianjie_title,item.getTitle());
    }
}
