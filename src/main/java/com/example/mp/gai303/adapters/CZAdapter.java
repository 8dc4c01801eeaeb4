/*
 * Shows the same lottery entries as a simpler row with name, sale time and icon, plus a delete
 * button whose taps go to the host's item-child click listener.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.AddCZBean;

public class CZAdapter extends BaseQuickAdapter<AddCZBean.DataBean, BaseViewHolder> {
    Context context;

    public CZAdapter(Context context) {
        super(R.layout.item_rv_cz);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCZBean.DataBean item) {
        helper.setText(R.id.tv_name_czitem, item.getLottery_name())
                .setText(R.id.tv_xssj_czitem, "销售时间:" + item.getLottery_time())
                .addOnClickListener(R.id.bt_del_czitem);
        // Icons skip Glide's disk cache, as in AddCZAdapter, so each icon loads from its source
        // unless Glide still holds it in memory.
        Glide.with(context).load(item.getLottery_icon()).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.img_cz_czitem));
    }
}
