/*
 * A plain RecyclerView adapter that inflates item_rc_qq and shows each string of the held list in
 * qqwa. The list reference can be swapped later through the setter.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mp.gai303.R;

import java.util.ArrayList;

public class RV_QQAdapter extends RecyclerView.Adapter<RV_QQAdapter.QQViewHolder> {

    Context context;
    ArrayList<String> arrayList;

    public RV_QQAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    /**
     * Replaces only the reference. Nothing here tells the RecyclerView, so the caller has to
     * notify it for the new list to appear.
     */
    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public QQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rc_qq, parent, false);

        return new QQViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QQViewHolder holder, int position) {

        holder.qqwa.setText(arrayList.get(position));

    }

    @Override
    public int getItemCount() {
        // The size drives the positions passed to onBindViewHolder, so bindings stay within the
        // list. A null list makes this throw.
        return arrayList.size();
    }

    /**
     * Looks up qqwa once per inflated view, so each bind only sets text.
     */
    class QQViewHolder extends RecyclerView.ViewHolder {
        TextView qqwa;

        public QQViewHolder(View itemView) {
            super(itemView);
            qqwa = itemView.findViewById(R.id.qqwa);
        }
    }
}
