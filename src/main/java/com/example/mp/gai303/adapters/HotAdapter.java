/*
 * Lists popular plans and turns each plan's lottery id into a lottery name, using a list read from
 * stored preferences. The constructor parses the JSON saved under the key lotteryid once, and
 * convert then searches that held list for every row it binds. Only the top row shows an extra
 * image.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.HotBean;
import com.example.mp.gai303.beans.LotteryIDBean;
import com.example.mp.gai303.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HotAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {
    Context context;
    ArrayList<LotteryIDBean.DataBean> lotteryids;

    public HotAdapter(Context context) {
        super(R.layout.item_rv_hot);
        this.context = context;
        // The lookup list is loaded only here, so entries saved under lotteryid after the adapter
        // is created are not seen until a new adapter is built.
        LotteryIDBean lotteryIDBean = new Gson().fromJson(PrefUtils.getString(context, "lotteryid", ""), LotteryIDBean.class);
        lotteryids = (ArrayList<LotteryIDBean.DataBean>) lotteryIDBean.getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        int pos = helper.getAdapterPosition();
        // Only adapter position 0 shows the image. INVISIBLE rather than GONE keeps its space, so
        // the other views of the row stay in the same place.
        if (pos == 0) {
            helper.getView(R.id.img_huo_item_hot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img_huo_item_hot).setVisibility(View.INVISIBLE);
        }
        // The id is turned into a string to match getLottery_id(); if several entries match, the
        // last one wins, and if none does the name stays empty.
        helper.setText(R.id.tv_xu_item_hot, "");
        for (int i = 0; i < lotteryids.size(); i++) {
            if (("" + item.getLotteryId()).equals(lotteryids.get(i).getLottery_id())) {
                helper.setText(R.id.tv_xu_item_hot, lotteryids.get(i).getLottery_name());
            }
        }
        // Popularity is concatenated onto an empty string, so setText receives a String.
        helper.setText(R.id.tv_name_item_hot, item.getPlanName()).setText(R.id.tv_cz_item_hot, item.getPlanner()).setText(R.id.tv_liang_item_hot, "" + item.getPopularity());
    }
}
