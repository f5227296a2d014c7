/*
 * Shows each sub-menu of a tab as one row with its name, and registers gradeBox so taps on it go
 * to the item-child click listener.
 */
package com.elvatix.shougongzhezhi.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.bean.BaseData;

/**
 * tab标签列表
 */
public class ItemRvAdapter extends BaseQuickAdapter<BaseData.SubMenu, BaseViewHolder> {
    public ItemRvAdapter() {
        super(R.layout.item_index_tab);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseData.SubMenu item) {
        helper.setText(R.id.zw_gradename, item.getName())
                .addOnClickListener(R.id.gradeBox);
    }

}
