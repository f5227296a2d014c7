package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (see SmartRefreshLayout).
 */
public interface OnRefreshLoadMoreListener {
    /**
     * Declared here directly, whereas SmartRefreshLayout's own interface inherits both methods
     * from OnRefreshListener and OnLoadMoreListener.
     */
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
