/*
 * Shows each search-history keyword as text and registers seach_box, so tapping a keyword reaches
 * SeachActivity.onItemChildClick with its position.
 */
package com.elvatix.shougongzhezhi.adpter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shougongzhezhi.R;

public class SeachRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SeachRvAdapter() {
        super(R.layout.view_seach_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.seach_text, item)
                .addOnClickListener(R.id.seach_box);
    }
}
