/*
 * Lists withdrawal records with time, state text, order number, channel title and amount.
 */
package com.example.mp.gai303.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.WithdrawalInforsBean;

public class PresentRecordAdapter extends BaseQuickAdapter<WithdrawalInforsBean.DataBean,BaseViewHolder> {
    public PresentRecordAdapter() {
        super(R.layout.item_rv_pr);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalInforsBean.DataBean item) {

        helper.setText(R.id.tv_time_item_pr,item.getCreateTime())
                .setText(R.id.tv_zt_item_pr,stateText(item.getOrderState()))
                .setText(R.id.tv_danzi_pr,"订单号："+item.getOrderNo())
                .setText(R.id.tv_title_item_pr,item.getOrderType()==1?"提现-微信提现":"提现-支付宝提现")
                .setText(R.id.tv_money_item_pr,item.getAmount()+"元");
    }

    /**
     * Maps state 0 to under review, 1 to success and 2 to failure with a hint to tap for the
     * reason. Any other state matches no case and returns an empty string.
     */
    private  String stateText(int state){
        String zt="";
        switch (state){
            case 0:
                zt="审核中";
                break;
            case 1:
                zt="提现成功";
                break;
            case 2:
                zt="提现失败（点击查看详细原因）";
                break;
        }

        return zt;
    }
}
