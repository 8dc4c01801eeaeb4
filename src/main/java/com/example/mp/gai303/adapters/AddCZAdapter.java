/*
 * Binds each lottery entry to a row that shows its name, sale time, daily period count and icon,
 * plus one button whose label follows the item's opting flag. Taps on that button are registered
 * as child clicks, so the host handles them through the adapter's item-child click listener.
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

public class AddCZAdapter extends BaseQuickAdapter<AddCZBean.DataBean, BaseViewHolder> {
    Context context;

    public AddCZAdapter(Context context) {
        super(R.layout.item_rv_addcz);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCZBean.DataBean item) {
        helper.setText(R.id.tv_title_item_addcz, item.getLottery_name())
                .setText(R.id.tv_xssj_item_addcz, "销售时间:" + item.getLottery_time())
                .setText(R.id.tv_qs_item_addcz, "全天" + item.getLottery_periods() + "期")
                .addOnClickListener(R.id.bt_add_item_addcz);
        // An opting value of exactly 1 labels the button 删除 (delete), and any other value, 0
        // included, labels it 添加 (add); both branches write the label, so a recycled row never
        // keeps the old one.
        if (item.getOpting() == 1) {
            helper.setText(R.id.bt_add_item_addcz, "删除");
        } else {
            helper.setText(R.id.bt_add_item_addcz, "添加");
        }
        // DiskCacheStrategy.NONE keeps icons out of Glide's disk cache, so an icon not still held
        // in memory is fetched again from its source.
        Glide.with(context).load(item.getLottery_icon()).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.img_item_addcz));
    }
}
