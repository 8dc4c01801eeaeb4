/*
 * Shows one draw per row: its name, issue number and date, new and hot markers, and up to ten
 * drawn numbers. The numbers come from a comma-separated string and go into fixed text slots.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.CountDownBean;
import com.example.mp.gai303.beans.NewPlayBoysBean;

import java.util.ArrayList;
import java.util.Timer;

public class OpenAdapter extends BaseQuickAdapter<NewPlayBoysBean.DataBean.TicketLosttersBean,BaseViewHolder> {
    Context context;
    /**
     * Slot ids in display order; the row's i-th number goes into the i-th slot.
     */
    ArrayList<Integer> ids;
    ArrayList<CountDownBean> arrayList=new ArrayList<>();
    public OpenAdapter(Context context) {
        super(R.layout.item_rv_open);
        this.context=context;
        ids=new ArrayList<>();
        ids.add(R.id.tv_item_open_1);
        ids.add(R.id.tv_item_open_2);
        ids.add(R.id.tv_item_open_3);
        ids.add(R.id.tv_item_open_4);
        ids.add(R.id.tv_item_open_5);
        ids.add(R.id.tv_item_open_6);
        ids.add(R.id.tv_item_open_7);
        ids.add(R.id.tv_item_open_8);
        ids.add(R.id.tv_item_open_9);
        ids.add(R.id.tv_item_open_10);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPlayBoysBean.DataBean.TicketLosttersBean item) {
    // Slots are only ever made visible, never hidden again, so a reused holder could keep extra
    // slots from a longer earlier row. Keeping holders out of recycling avoids that.
    helper.setIsRecyclable(false);
       arrayList.add(new CountDownBean(new Timer(),0));

             // "3,7,1" fills slots 1 to 3 with 3, 7 and 1. An empty string still yields one empty
             // element, so slot 1 becomes visible with no text.
             String[] openNums = item.getNumber().split(",");
            helper.setText(R.id.tv_item_open_qihao, item.getName()+" 第" + item.getNum() + "期 ")
                    .setText(R.id.tv_item_open_qihao2, item.getDate_time());
            if(item.isIsNew()){
                helper.setVisible(R.id.img_new,true);
            }else{
                helper.setVisible(R.id.img_new,false);
            }
            // Only ranking 1 shows the hot marker; both markers are set on every bind.
            if(item.getRanking()==1){
                helper.setVisible(R.id.img_hot,true);
            }else{
                helper.setVisible(R.id.img_hot,false);
            }

            // More than ten numbers would make ids.get throw IndexOutOfBoundsException. Slots past
            // the count keep the layout's own state.
            for (int j = 0; j < openNums.length; j++) {
                helper.setText(ids.get(j), openNums[j]);
                helper.getView(ids.get(j)).setVisibility(View.VISIBLE);
            }







    }


}
