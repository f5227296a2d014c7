package com.elvatix.shougongzhezhi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.adpter.ScbListAdapter;
import com.elvatix.shougongzhezhi.base.BaseActivity;
import com.elvatix.shougongzhezhi.bean.ZheZhiListBean;
import com.elvatix.shougongzhezhi.http.GsonCallback2;
import com.elvatix.shougongzhezhi.tools.AdapterUtil;
import com.elvatix.shougongzhezhi.tools.DateUtil;
import com.elvatix.shougongzhezhi.tools.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Item list, 10 a page: the items of one submenu (type "0") or the items found for a keyword (type
 * "1"). Pulling down reloads page 1, pulling up at the end loads the next page, and a tap on an
 * item opens its detail page.
 */
public class ScbListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    private String name;
    private String type;
    private int page = 1;
    private ScbListAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;

    public static void start(Context context, String name, String type) {
        Intent intent = new Intent(context, ScbListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scb_list;
    }

    @Override
    protected void getIntentBundle(Intent intent) {
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.scb_list_title);
        title.setText(name);
        smartRefreshLayout = findViewById(R.id.scb_list_refresh);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView rv = findViewById(R.id.scb_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScbListAdapter();
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        getData(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(page + 1);
    }

    /**
     * Asks for one page with the same params as HomeFragment's request, or with the keyword; page
     * moves on only once the page has arrived, so a failed load-more asks for it again.
     */
    private void getData(final int pageIndex) {
        PostRequest<ZheZhiListBean> request;
        if ("1".equals(type)) {
            request = OkGo.post(Utils.search_scblist_url);
            request.params("keyword", name);
        } else {
            request = OkGo.post(Utils.scb_list_url);
            request.params("class", "submenu").params("submenu", name);
        }
        request.params("pageindex", pageIndex)
                .params("pagesize", 10)
                .execute(new GsonCallback2<ZheZhiListBean>(smartRefreshLayout) {
                    @Override
                    public void onRespSuccess(ZheZhiListBean body) {
                        if (body != null && body.getCode() == 200 && body.getValue() != null) {
                            List<ZheZhiListBean.Value.Result> result = body.getValue().getResult();
                            page = pageIndex;
                            AdapterUtil.notifyAdapter(adapter, pageIndex, result);
                        }
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ZheZhiListBean.Value.Result item = (ZheZhiListBean.Value.Result) adapter.getData().get(position);
        // As on the home card, the current date is passed as the time argument.
        ScbDetailsWebActivity.start(this, String.valueOf(item.getZ_id()), item.getZ_name(), item.getZ_menuname(), item.getZ_submenuname(), DateUtil.getCurrentDate(), item.getZ_img_url());
    }
}
