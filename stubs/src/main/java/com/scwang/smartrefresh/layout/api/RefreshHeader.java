// Stand-in for SmartRefreshLayout 1.x's refresh header contract (com.scwang.smartrefresh.layout.api.RefreshHeader).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view the layout shows while refreshing. */
    View getView();
}
