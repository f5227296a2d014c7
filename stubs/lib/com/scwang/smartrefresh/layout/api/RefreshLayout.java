package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (see SmartRefreshLayout): what its listeners are
 * handed.
 */
public interface RefreshLayout {
}
