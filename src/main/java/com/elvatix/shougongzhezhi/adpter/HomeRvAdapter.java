/*
 * Renders the home tabs: each BaseData shows its name, with an icon picked by position from
 * gridImg and loaded with Glide from the resource id.
 */
package com.elvatix.shougongzhezhi.adpter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.bean.BaseData;

public class HomeRvAdapter extends BaseQuickAdapter<BaseData, BaseViewHolder> {

    public HomeRvAdapter() {
        super(R.layout.view_home_tab);
    }

    /**
     * Eleven icons, matched to tabs by position only and not by tab name, so their order has to
     * follow the order of the tab data.
     */
    private int[] gridImg = {
            R.mipmap.zhezhi,
            R.mipmap.shougong,
            R.mipmap.ertonghua,
            R.mipmap.meishu,
            R.mipmap.xiaozhizuo,
            R.mipmap.jiaoan,
            R.mipmap.yishu,
            R.mipmap.liujinsuiyue,
            R.mipmap.aiqinzi,
            R.mipmap.shenghuo,
            R.mipmap.diaosu,
    };

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaseData item) {
        // Taps on imgBox are delivered through the adapter's item-child click listener.
        helper.setText(R.id.tab_text, item.getName())
                .addOnClickListener(R.id.imgBox);

        ImageView imageView = helper.getView(R.id.tab_img);
        Glide.with(mContext).load(gridImg[helper.getAdapterPosition()]).into(imageView);
    }
}
