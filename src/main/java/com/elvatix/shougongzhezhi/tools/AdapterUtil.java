/*
 * Applies one page of results to a BaseQuickAdapter. Page 1 replaces the data and later pages
 * append. A null or empty page also ends load-more, so the list stops asking for more.
 */
package com.elvatix.shougongzhezhi.tools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterUtil {
    public static <T,K extends BaseViewHolder> void notifyAdapter(BaseQuickAdapter<T,K> adapter, int page, List<T> data) {
        if(adapter == null)
            return;
        // An empty page 1 still calls setNewData, so old rows are cleared. loadMoreEnd(true) ends
        // load-more with the end footer hidden.
        if(data == null || data.size() == 0) {
            if(page == 1) {
                adapter.setNewData(data);
            }
            adapter.loadMoreComplete();
            adapter.loadMoreEnd(true);
        } else {
            if(page == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }
}
