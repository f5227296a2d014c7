/*
 * Binds list results to rows that show the sub-menu name, the name, a date and an image. Also
 * offers a static helper that strips one character from a string.
 */
package com.elvatix.shougongzhezhi.adpter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.bean.ZheZhiListBean;
import com.elvatix.shougongzhezhi.tools.DateUtil;

public class ScbListAdapter extends BaseQuickAdapter<ZheZhiListBean.Value.Result, BaseViewHolder> {
    public ScbListAdapter() {
        super(R.layout.item_scb_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZheZhiListBean.Value.Result item) {

        // The btnCvBox view is hidden on every row.
        helper.getView(R.id.btnCvBox).setVisibility(View.GONE);

        // The date shown comes from DateUtil.getCurrentDate(), not from the item's z_time. Taps on
        // item_box reach the item-child click listener.
        helper.setText(R.id.s_submenuname, item.getZ_submenuname())
                .setText(R.id.s_name, item.getZ_name())
                .setText(R.id.s_time, DateUtil.getCurrentDate())
                .addOnClickListener(R.id.item_box);


        ImageView imageView = helper.getView(R.id.s_img_url);
        // If loading z_img_url fails, Glide shows the tu drawable instead.
        Glide.with(mContext)
                .load(item.getZ_img_url())
                .error(R.mipmap.tu)
                .into(imageView);


    }

    /**
     * Builds a new string from every character of str that differs from c, so
     * deleteString("a-b-c", '-') returns "abc". An empty str gives "", and a null str throws
     * NullPointerException at str.length().
     */
    public static String deleteString(String str, char c) {
        //结果字符串
        String bs = "";
        //遍历字符串中得到每一个字符
        for (int i = 0; i < str.length(); i++) {
            //拿到的每一个字符和指定字符比较
            if (str.charAt(i) != c) {
                //不相等时，把字符拼接到结果中
                bs += str.charAt(i);
            }
        }

        return bs;
    }
}
