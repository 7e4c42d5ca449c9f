// Stand-in for SmartRefreshLayout 1.x's layout interface (com.scwang.smartrefresh.layout.api.RefreshLayout),
// the object handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    /** Starts a refresh as a pull would; false if a refresh or load is already running. */
    boolean autoRefresh();

    /** Starts a load-more as a pull-up would; false if a refresh or load is already running. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
