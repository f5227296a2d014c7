/*
 * Lists the saved entries kept in the local database through ScbStore, ten per page, in a ListView
 * that loads the next page when its footer row is drawn. initData builds a new adapter,
 * DatabaseHelper and ScbStore and starts again from page 1. It runs from initView and again on
 * every onResume, so the list is rebuilt each time the fragment resumes. Tapping a row opens its
 * details page. The delete button removes that entry and reloads every page loaded so far.
 */
package com.elvatix.shougongzhezhi.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.activity.ScbDetailsWebActivity;
import com.elvatix.shougongzhezhi.base.BaseFragment;
import com.elvatix.shougongzhezhi.tools.DatabaseHelper;
import com.elvatix.shougongzhezhi.tools.ScbStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeepFragment extends BaseFragment {


    @BindView(R.id.storelist)
    ListView mylist;
    private StoreAdapter adapter;
    /**
     * Replaced on each initData call; the adapter's delete handler also replaces dbopenhelper and
     * scb.
     */
    private DatabaseHelper dbopenhelper;
    private ScbStore scb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keep;
    }

    @Override
    protected void initView(ViewGroup view) {
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        adapter = new StoreAdapter(getActivity());
        dbopenhelper = new DatabaseHelper(getActivity());
        scb = new ScbStore(dbopenhelper);
        mylist.setAdapter(adapter);//设置adapter
        adapter.requestMenu();//加载收藏数据
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds everything instead of refreshing, so database changes made elsewhere show up,
        // and paging restarts at page 1.
        initData();
    }

    /**
     * 加载视图的Adapter
     */
    private class StoreAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private class StoreCache {
            public TextView zwtitle;
            public Button btnDelete;
            public TextView zwtip;
            public TextView zwtime;
            public ImageView s_img_url;
        }

        private static final int PAGE_SIZE = 20;
        private boolean isLoading = false;
        /**
         * Rows loaded so far, one map per saved entry, keyed by _id, name, menu, submenu, time and
         * img_url.
         */
        private List<Map<String, Object>> storelist = new ArrayList<Map<String, Object>>();
        /**
         * Row count in the store, read again on each load and delete; compared with
         * storelist.size() to decide whether a footer row is needed.
         */
        private int total = 0;
        /**
         * Next page to load; starts at 1 and moves up by one after each requestMenu.
         */
        private int pageIndex = 1;
        private int curPage;
        private Activity myactivity;

        public StoreAdapter(Activity activity) {

        }

        public void requestMenu() {
            if (isLoading) {
                return;
            }
            total = scb.getAllcounts();
            // Reads page pageIndex at 10 rows per page, so with pageIndex 2 it returns rows 11 to
            // 20, appended after the first ten.
            List<Map<String, Object>> listscb = scb.getCursorTolist(10, pageIndex);
            for (Map<String, Object> c : listscb) {
                storelist.add(c);
            }

            curPage = pageIndex;
            // After page 1 is loaded, curPage is 1 and pageIndex is 2.
            pageIndex = curPage + 1;
            isLoading = false;
            notifyDataSetChanged();// 刷新listView数据
        }

        @Override
        public int getCount() {
            // Adds one extra row for the footer while fewer than total rows are loaded. Example:
            // total 25 with 10 loaded gives 11 rows, and position 10 is the footer; with all 25
            // loaded it gives 25. An empty list shows no footer at all.
            if (storelist.size() == 0) {
                return 0;
            } else if (storelist.size() == total) {
                return storelist.size();
            } else
                return storelist.size() + 1;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < storelist.size())
                return getItemView(position, convertView, parent);
            else
                return getFooterView(convertView, parent);
        }

        private View getItemView(int position, View convertView, ViewGroup parent) {
            StoreCache cache;
            // The list has one view type, so it may hand back the footer's ProgressBar here.
            if (convertView == null || !(convertView.getTag() instanceof StoreCache)) {
                convertView = View.inflate(parent.getContext(), R.layout.item_scb_list, null);
                cache = new StoreCache();
                cache.zwtitle = convertView.findViewById(R.id.s_submenuname);
                cache.btnDelete = convertView.findViewById(R.id.btn_delete);
                cache.zwtip = convertView.findViewById(R.id.s_name);
                cache.zwtime = convertView.findViewById(R.id.s_time);
                cache.s_img_url = convertView.findViewById(R.id.s_img_url);
                convertView.setTag(cache);
            }
            cache = (StoreCache) convertView.getTag();
            // Each map value is turned into text with toString, so every listed key must hold a
            // non-null value.
            String title = storelist.get(position).get("menu").toString() + " " + storelist.get(position).get("submenu").toString();
            cache.zwtip.setText(storelist.get(position).get("name").toString());
            cache.zwtitle.setText(title);
            cache.zwtime.setText(storelist.get(position).get("time").toString());
            Glide.with(getActivity()).load(storelist.get(position).get("img_url")).error(R.mipmap.tu).into(cache.s_img_url);
            // The listener captures this row's position at bind time; notifyDataSetChanged makes
            // getView run again for visible rows, which sets fresh listeners.
            cache.btnDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String id = storelist.get(position).get("_id").toString();
                    dbopenhelper = new DatabaseHelper(getActivity());
                    scb = new ScbStore(dbopenhelper);
                    scb.Delete(id);
                    Toast.makeText(getActivity(), "删除收藏成功", Toast.LENGTH_LONG).show();
                    // total is read after the delete, so getCount sees the smaller count.
                    total = scb.getAllcounts();
                    storelist = new ArrayList<Map<String, Object>>();
                    // pageIndex - 1 is the last page requestMenu loaded. The list is rebuilt from
                    // pages 1 to that page, and pageIndex is left unchanged.
                    List<Map<String, Object>> listscb = scb.getCursorTolist(10 * (pageIndex - 1), 1);
                    // Example: with pages 1 and 2 loaded, pageIndex is 3 and the call above reads
                    // the first 20 rows as a single page.
                    for (Map<String, Object> c : listscb) {
                        storelist.add(c);
                    }
                    curPage = pageIndex - 1;
                    notifyDataSetChanged();// 刷新listView数据

                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The size guard covers a tap after storelist has been emptied.
                    if (storelist.size() > 0) {
                        String id = storelist.get(position).get("_id").toString();
                        String name = storelist.get(position).get("name").toString();
                        String menu = storelist.get(position).get("menu").toString();
                        String submenu = storelist.get(position).get("submenu").toString();
                        String time = storelist.get(position).get("time").toString();
                        String img_url = storelist.get(position).get("img_url").toString();
                        // Opens the details page with the stored fields, including the stored time
                        // and image URL.
                        ScbDetailsWebActivity.start(getActivity(), id, name, menu, submenu, time, img_url);
                    }
                }
            });
            return convertView;
        }

        private View getFooterView(View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is already a ProgressBar; otherwise a new one
            // is made.
            if (!(convertView instanceof ProgressBar)) {
                convertView = new ProgressBar(parent.getContext());
            }

            if (storelist.size() < total) {
                convertView.setVisibility(View.VISIBLE);
                // Drawing the footer is what fetches the next page; requestMenu calls
                // notifyDataSetChanged, which redraws the list with the new rows and, if rows
                // remain, a new footer.
                requestMenu();
            } else {
                // Hidden once every row is loaded.
                convertView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}
