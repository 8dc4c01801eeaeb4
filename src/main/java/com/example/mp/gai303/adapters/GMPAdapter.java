/*
 * Shows each string in a row and colours its leading number in the zhuti colour when the string
 * contains 期 and starts with a digit. The span is built on a SpannableStringBuilder, so the colour
 * travels with the text into the view.
 */
package com.example.mp.gai303.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mp.gai303.R;

import java.util.regex.Pattern;

public class GMPAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public GMPAdapter(Context context) {
        super(R.layout.item_rv_gmp);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(item);
        // Only the text before the first 期 is coloured: for "12期…" the span covers indices 0 to 2,
        // which is "12", while "第12期" starts with a non-digit and stays plain. Exclusive flags
        // keep the span from growing when text is inserted at its edges.
        if (item.indexOf("期") != -1) {
            if (isStartWithNumber(item)) {
                stringBuilder.setSpan(getzhutiSpan(), 0, item.indexOf("期"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_item_gmp, stringBuilder);

    }

    private ForegroundColorSpan getzhutiSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(context, R.color.zhuti));
    }

    /**
     * Tests only the first character against [0-9]*, so "5abc" returns true. An empty string would
     * throw from charAt(0), but convert calls this only after finding 期, so the string is never
     * empty there.
     */
    public static boolean isStartWithNumber(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        String head = "" + str.charAt(0);
        if (!pattern.matcher(head).matches()) {
            return false;
        }
        return true;
    }

}
