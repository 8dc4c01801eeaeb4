/*
 * A RecyclerView adapter for sign-in days that inflates item_rv_signin. Each DaysBaby gives a day
 * label, a score and a flag that shows or hides the tick and score. The list can be swapped
 * through the setter.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mp.gai303.R;
import com.example.mp.gai303.beans.DaysBaby;

import java.util.ArrayList;

public class RV_SignInAdapter extends RecyclerView.Adapter<RV_SignInAdapter.SigninViewHolder> {

    Context context;
    ArrayList<DaysBaby> arrayList;

    public RV_SignInAdapter(Context context, ArrayList<DaysBaby> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * Replaces only the reference; the caller has to notify the adapter afterwards, or rows keep
     * the old data.
     */
    public void setArrayList(ArrayList<DaysBaby> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public SigninViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_signin, parent, false);

        return new SigninViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SigninViewHolder holder, int position) {

        // Only yesorno == 1 makes the tick and the score visible. Any other value hides both, so
        // a reused holder shows no tick of another day.
        if (arrayList.get(position).getYesorno() == 1) {
            holder.gou.setVisibility(View.VISIBLE);
            holder.tv_fenshi.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the tick and score, so rows line up
            // whether or not the day is signed.
            holder.gou.setVisibility(View.INVISIBLE);
            holder.tv_fenshi.setVisibility(View.INVISIBLE);
        }
        holder.tv_day.setText(arrayList.get(position).getDay());
        // The score text is written even while hidden, so it is already right if the flag later
        // shows it.
        holder.tv_fenshi.setText(arrayList.get(position).getFen());

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor or setter makes this throw.
        return arrayList.size();
    }

    /**
     * Holds the day label, the score text and the tick image, each found once when the view is
     * inflated.
     */
    class SigninViewHolder extends RecyclerView.ViewHolder {

        TextView tv_day,tv_fenshi;
        ImageView gou;

        public SigninViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_signin);
            tv_fenshi = itemView.findViewById(R.id.tv_fenshi);
            gou=itemView.findViewById(R.id.img_signin);
        }
    }
}
