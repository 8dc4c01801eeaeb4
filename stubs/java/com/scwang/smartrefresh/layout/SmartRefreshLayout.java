// Stand-in for SmartRefreshLayout (no registry serves it): wraps one scrolling child; a pull down
// while the child is at its top (or autoRefresh) shows the header and calls the listener once,
// until finishRefresh hides the header again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener listener;
    private View header;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > getHeight() / 8f && !getChildAt(0).canScrollVertically(-1)) {
            autoRefresh();
            return true;
        }
        return false;
    }

    @Override
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (listener != null) {
            // Calls the listener at once, inside autoRefresh. The library first animates the
            // header open.
            listener.onRefresh(this);
        }
    }

    @Override
    public void finishRefresh() {
        // Hides the header at once, where the library animates it closed.
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }
}
