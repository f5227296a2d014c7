/*
 * Renders each list result as a box with its sub-menu name and name, on a background picked by the
 * item's position from a fixed set of four drawables.
 */
package com.elvatix.shougongzhezhi.adpter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.bean.ZheZhiListBean;

public class HomeBottomRvAdapter extends BaseQuickAdapter<ZheZhiListBean.Value.Result, BaseViewHolder> {
    public HomeBottomRvAdapter() {
        super(R.layout.view_home_bottom);
    }

    /**
     * Indexed directly by adapter position: item 0 takes the first drawable and item 3 the fourth.
     */
    private int[] grid_box ={
            R.mipmap.lv,
            R.mipmap.huang,
            R.mipmap.cheng,
            R.mipmap.lan
    };

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZheZhiListBean.Value.Result item) {
        // Registering ll_box sends a tap on the box to the adapter's item-child click listener
        // rather than the plain item listener.
        helper.setText(R.id.z_submenuname,item.getZ_submenuname())
                .setText(R.id.z_name,item.getZ_name())
                .addOnClickListener(R.id.ll_box);


        LinearLayout box = helper.getView(R.id.ll_box);
        box.setBackground(mContext.getResources().getDrawable(grid_box[helper.getAdapterPosition()]));
    }
}
