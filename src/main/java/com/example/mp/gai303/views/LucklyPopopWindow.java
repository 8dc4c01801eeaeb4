/*
 * A PopupWindow whose content is a RecyclerView of centred TextViews built in code, on a white
 * GradientDrawable that setRadius rounds. showInBottom refreshes the adapter, shows the window at
 * the bottom of the parent's window and lowers the activity window's alpha. The dismiss listener
 * sets alpha back to 1. Row clicks report the adapter position to the listener.
 */
package com.example.mp.gai303.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mp.gai303.beans.DataBeans;

import java.util.List;

/**
 * A list that slides up from the bottom of the screen, one row per DataBeans in its text colour
 * (and bitmap, if any), dimming the screen behind it while it shows. The list is read each time
 * it shows, so its owner may refill it in place.
 */
public class LucklyPopopWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final RecyclerView recyclerView;
    private final GradientDrawable background = new GradientDrawable();
    private List<DataBeans> data;
    private OnItemClickListener listener;
    /**
     * The window alpha while the list shows: 1 means no dimming and 0.5 means half. It takes
     * effect only when the context is an Activity.
     */
    private float darkBackgroundDegree = 1f;

    public LucklyPopopWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Adapter());
        background.setColor(Color.WHITE);
        recyclerView.setBackground(background);
        setContentView(recyclerView);
        // Focusable, with outside touches on, so a touch outside or the back key dismisses the
        // list and the dismiss listener removes the dimming.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is what lets outside touches dismiss the window. Transparent
        // leaves the rounded white list as the only visible part.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dim(1f);
            }
        });
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
    }

    public void setRadius(int radius) {
        background.setCornerRadius(radius);
    }

    public void setDarkBackgroundDegree(float degree) {
        darkBackgroundDegree = degree;
    }

    public void setData(List<DataBeans> data) {
        this.data = data;
    }

    public void addItemDecoration(int orientation, int color, int size) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        // The drawable's size sets the divider's thickness, because DividerItemDecoration reads
        // the intrinsic height or width depending on orientation.
        line.setSize(size, size);
        DividerItemDecoration decoration = new DividerItemDecoration(context, orientation);
        decoration.setDrawable(line);
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showInBottom(View parent) {
        // Rebinding on every show lets the owner change the list in place between shows without
        // telling the adapter.
        recyclerView.getAdapter().notifyDataSetChanged();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        dim(darkBackgroundDegree);
    }

    private void dim(float alpha) {
        // With a context that is not an Activity, nothing dims, but the list still shows.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setPadding(0, 30, 0, 30);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // Binding only happens while data is non-null, because getItemCount returns 0 for
            // null.
            DataBeans item = data.get(position);
            textView.setText(item.getData());
            textView.setTextColor(item.getTextColor());
            // The bitmap sits left of the text at its own size. A null bitmap clears any icon left
            // over from a recycled row.
            textView.setCompoundDrawablesWithIntrinsicBounds(item.getBitmap() == null ? null
                    : new android.graphics.drawable.BitmapDrawable(context.getResources(), item.getBitmap()), null, null, null);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, not bind time, so it stays right
                        // after items move. It can be RecyclerView.NO_POSITION (-1) while a change
                        // is pending.
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }
}
