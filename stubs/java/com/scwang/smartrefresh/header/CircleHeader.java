// Stand-in for SmartRefreshHeader's CircleHeader: a round spinner shown above the content while
// the layout refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class CircleHeader extends ProgressBar {
    public CircleHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
