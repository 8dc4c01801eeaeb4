// Stand-in for SmartRefreshLayout's RefreshLayout interface (no registry serves SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Returns nothing here, while SmartRefreshLayout's autoRefresh returns a boolean.
     */
    void autoRefresh();

    void finishRefresh();
}
