/*
 * Lists draw history: each row shows the period number followed by 期, the date and time, and a
 * nested grid of the drawn numbers. It extends RecyclerView.Adapter directly, inflating item_rv_kj
 * and holding its three views in KaijiangViewHolder. Each bind builds a new KJNumAdapter2 for the
 * inner grid, and AddArraylist swaps the backing list that binding and getItemCount read.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.KaiJiangBoy;

import java.util.ArrayList;

public class KaijiangAdapter extends RecyclerView.Adapter<KaijiangAdapter.KaijiangViewHolder> {
    ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> arrayList;
boolean bh=true;
    Context context;

    public KaijiangAdapter(Context context, ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * Replaces only the list reference; from then on onBindViewHolder and getItemCount read the
     * new list.
     */
    public void AddArraylist(ArrayList<KaiJiangBoy.DataBean.HistoryPlayBean> list) {
        bh = true;
        this.arrayList = list;
    }


    @Override
    public KaijiangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(context).inflate(R.layout.item_rv_kj,parent,false);
        return new KaijiangViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KaijiangViewHolder holder, int position) {
        holder.tv_kjqh.setText(arrayList.get(position).getNum() + "期");
        holder.xuhao.setText("" + arrayList.get(position).getDate_time());
        String number = arrayList.get(position).getNumber();
            // The inner grid gets a new 10-column layout manager and adapter on every bind, so a
            // recycled row never shows the previous item's numbers. Twelve numbers wrap into one
            // row of 10 and one row of 2.
            holder.tv_num.setLayoutManager(new GridLayoutManager(context, 10));
            KJNumAdapter2 kjNumAdapter2 = new KJNumAdapter2();
            holder.tv_num.setAdapter(kjNumAdapter2);
            // the drawn numbers come as one comma-separated string
            ArrayList<String> numbers = new ArrayList<>();
            // For "3,7,10" the loop adds 3, 7 and 10. An empty string yields one empty cell,
            // because split returns a one-element array holding "".
            for (int i = 0; i < number.split(",").length; i++) {
                numbers.add(number.split(",")[i]);
            }
            kjNumAdapter2.setNewData(numbers);
    }

    @Override
    public int getItemCount() {
        // Reading size() here needs a non-null list, so both the constructor and AddArraylist must
        // be given one.
        return arrayList.size();
    }

    class KaijiangViewHolder extends RecyclerView.ViewHolder {
        TextView tv_kjqh;
        RecyclerView tv_num;
        TextView xuhao;

        public KaijiangViewHolder(View itemView) {
            super(itemView);
            tv_kjqh = itemView.findViewById(R.id.tv_kjqh);
            tv_num = itemView.findViewById(R.id.tv_num);
            xuhao= itemView.findViewById(R.id.xuhao);
        }
    }
}
