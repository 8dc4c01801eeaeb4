/*
 * Shows team members in item_rv_myteam as a row number, a username and a member count.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.MyTeamBean;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean.DataBean, BaseViewHolder> {
    public MyTeamAdapter() {
        super(R.layout.item_rv_myteam);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.DataBean item) {

        // The row number is the holder position plus one, so position 0 shows "1". The count gets
        // the 人 suffix, so 12 shows 12人.
        helper.setText(R.id.tv_item_id_mt,(helper.getPosition()+1)+"")
                .setText(R.id.tv_item_username_mt,item.getUsername())
                .setText(R.id.tv_item_son_mt,item.getCount()+"人");
    }
}
