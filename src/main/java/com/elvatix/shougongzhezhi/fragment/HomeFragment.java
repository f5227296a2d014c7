/*
 * Builds the home screen from three parts: a search bar that opens the search activity when
 * tapped, a four-column grid of categories from Utils.getJobType, and a two-column bottom grid of
 * up to four sample items fetched from the list endpoint. The fragment is the child-click listener
 * for the category grid, the bottom grid and the submenu popup, and tells them apart by the id of
 * the clicked view. Tapping a category opens a popup of its submenus that dims the window until
 * dismissed. Tapping a submenu closes the popup and opens the list activity.
 */
package com.elvatix.shougongzhezhi.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.activity.ScbDetailsWebActivity;
import com.elvatix.shougongzhezhi.activity.ScbListActivity;
import com.elvatix.shougongzhezhi.activity.SeachActivity;
import com.elvatix.shougongzhezhi.adpter.HomeBottomRvAdapter;
import com.elvatix.shougongzhezhi.adpter.HomeRvAdapter;
import com.elvatix.shougongzhezhi.adpter.ItemRvAdapter;
import com.elvatix.shougongzhezhi.base.BaseFragment;
import com.elvatix.shougongzhezhi.bean.BaseData;
import com.elvatix.shougongzhezhi.bean.ZheZhiListBean;
import com.elvatix.shougongzhezhi.http.GsonCallback;
import com.elvatix.shougongzhezhi.tools.AdapterUtil;
import com.elvatix.shougongzhezhi.tools.AntiShake;
import com.elvatix.shougongzhezhi.tools.DateUtil;
import com.elvatix.shougongzhezhi.tools.Utils;
import com.elvatix.shougongzhezhi.view.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The views below are assigned by HomeFragment_ViewBinding when the layout is bound, so they
     * are null before that and after unbind.
     */
    @BindView(R.id.homeTitleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.home_tab_rv)
    RecyclerView rv;
    @BindView(R.id.home_bottom_rv)
    RecyclerView bom_rv;
    /**
     * getData makes gone_box visible only after all four sample requests succeed.
     */
    @BindView(R.id.gone_box)
    CardView gone_box;
    /**
     * top_card is the anchor the submenu popup drops down from.
     */
    @BindView(R.id.top_card)
    CardView top_card;
    private HomeBottomRvAdapter btm_adapter;
    /**
     * Categories, each with its submenus; set in initView and indexed by getData and by the popup.
     */
    private List<BaseData> data;
    /**
     * The most recently shown submenu popup, or null before the first one; each category tap
     * replaces it.
     */
    private PopupWindow popupWindow;
    /**
     * Shared by the clicks of all three adapters; a click whose view id it flags is dropped.
     */
    private AntiShake antiShake = new AntiShake();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(ViewGroup view) {
        data = Utils.getJobType(getActivity());
        titleBar.getCenterSearchEditText().setHint("");
        RelativeLayout centerSearchView = titleBar.getCenterSearchView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centerSearchView.getLayoutParams();
        // setMarginEnd takes pixels, so the gap after the search box is 100 px whatever the screen
        // density.
        lp.setMarginEnd(100);
        centerSearchView.setLayoutParams(lp);
        // Tapping the search field opens SeachActivity instead of editing text here.
        titleBar.getCenterSearchEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SeachActivity.class));
            }
        });
        HomeRvAdapter adapter = new HomeRvAdapter();
        rv.setAdapter(adapter);
        // Four columns of categories; child clicks on these cells reach onItemChildClick as
        // imgBox, whose item is cast to BaseData.
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is off so this grid does not scroll or fling by itself.
        rv.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        AdapterUtil.notifyAdapter(adapter, 1, data);
        btm_adapter = new HomeBottomRvAdapter();
        bom_rv.setAdapter(btm_adapter);
        // ConvertUtils.dp2px turns 4 dp into pixels for the gap between bottom cards, so the
        // spacing scales with density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ConvertUtils.dp2px(4));
        bom_rv.addItemDecoration(spacesItemDecoration);
        bom_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        bom_rv.setNestedScrollingEnabled(false);
        // Bottom items are ZheZhiListBean results, so their ll_box clicks open the detail page.
        btm_adapter.setOnItemChildClickListener(this);
        btm_adapter.bindToRecyclerView(bom_rv);
        // Runs last, after data and btm_adapter are set, because getData indexes data and its
        // callbacks fill btm_adapter.
        getData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // check returning true means this click is treated as a repeat and ignored.
        if (antiShake.check(view.getId())) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.ll_box:
                    ZheZhiListBean.Value.Result item1 = (ZheZhiListBean.Value.Result) adapter.getData().get(position);
                    // The details page gets the item's id as text and today's date from DateUtil,
                    // in the slot KeepFragment fills with an entry's stored time.
                    ScbDetailsWebActivity.start(getActivity(), String.valueOf(item1.getZ_id()), item1.getZ_name(), item1.getZ_menuname(), item1.getZ_submenuname(), DateUtil.getCurrentDate(), item1.getZ_img_url());
                    break;
                case R.id.gradeBox:
                    // gradeBox items are submenus from the popup, so the popup is closed before
                    // leaving the screen; the null check covers a click before any popup exists.
                    if (popupWindow != null) popupWindow.dismiss();
                    BaseData.SubMenu subMenu = (BaseData.SubMenu) adapter.getData().get(position);
                    ScbListActivity.start(getActivity(), subMenu.getName(), "0");
                    break;
                case R.id.imgBox:
                    BaseData baseData = (BaseData) adapter.getData().get(position);
                    List<BaseData.SubMenu> subMenus = baseData.getSubMenus();

                    // A new popup is built on every tap, replacing the field.
                    showSubMenuPopup(subMenus);
                    break;
            }
        }

    }

    /**
     * temp[i][0] is a category index from Utils.randomIndexes and temp[i][1] is a random submenu
     * index within that category. For example, {2, 5} means submenu 5 of category 2.
     * randomIndexes must return at most 4 indexes. Any row it leaves unset stays at category 0.
     */
    private void getData() {
        int[][] temp = new int[4][2];
        int[] randomNum = Utils.randomIndexes(4, data.size());
        for (int i = 0; i < randomNum.length; i++) {
            temp[i][0] = randomNum[i];
        }
        for (int i = 0; i < temp.length; i++) {
            // new Random().nextInt(n) needs n > 0, so a category with no submenus throws
            // IllegalArgumentException here. Example: a category with 6 submenus gets an index
            // from 0 to 5.
            temp[i][1] = new Random().nextInt(data.get(temp[i][0]).getSubMenus().size());
        }
        // types holds the four submenu names in row order; request k in the chain below uses
        // types.get(k).
        List<String> types = new ArrayList<>();
        types.add(data.get(temp[0][0]).getSubMenus().get(temp[0][1]).getName());
        types.add(data.get(temp[1][0]).getSubMenus().get(temp[1][1]).getName());
        types.add(data.get(temp[2][0]).getSubMenus().get(temp[2][1]).getName());
        types.add(data.get(temp[3][0]).getSubMenus().get(temp[3][1]).getName());

        // Shared by the nested callbacks; each appends the first result of its request, so the
        // list ends in the same order as types.
        List<ZheZhiListBean.Value.Result> listResult = new ArrayList<>();

        // The four requests are chained, and each one asks for page 1 with size 1, so one item per
        // submenu. A failure, a code other than 200, a null result or an empty list ends
        // the chain, and the bottom card stays hidden.
        OkGo.<ZheZhiListBean>post("http://origami-api.example/get_scb_list")
                .params("class", "submenu")
                .params("submenu", types.get(0))
                .params("pageindex", 1)
                .params("pagesize", 1).execute(new GsonCallback<ZheZhiListBean>() {
            @Override
            public void onSuccess(Response<ZheZhiListBean> response) {
                // Each level checks the response, then code 200, then a non-empty result, before
                // it adds one item and starts the next request.
                if (response != null) {
                    ZheZhiListBean body = response.body();
                    if (body.getCode() == 200) {
                        ZheZhiListBean.Value value = body.getValue();
                        if (value.getResult() != null && !value.getResult().isEmpty()) {
                            List<ZheZhiListBean.Value.Result> result = value.getResult();
                            // Only the first entry is kept, matching pagesize 1.
                            listResult.add(result.get(0));
                            // The second request starts only inside the first one's success
                            // callback, so the calls run strictly one after another.
                            OkGo.<ZheZhiListBean>post("http://origami-api.example/get_scb_list")
                                    .params("class", "submenu")
                                    .params("submenu", types.get(1))
                                    .params("pageindex", 1)
                                    .params("pagesize", 1).execute(new GsonCallback<ZheZhiListBean>() {
                                @Override
                                public void onSuccess(Response<ZheZhiListBean> response) {
                                    if (response != null) {
                                        ZheZhiListBean body = response.body();
                                        if (body.getCode() == 200) {
                                            ZheZhiListBean.Value value = body.getValue();
                                            if (value.getResult() != null && !value.getResult().isEmpty()) {
                                                List<ZheZhiListBean.Value.Result> result = value.getResult();
                                                listResult.add(result.get(0));
                                                // Third request, started once the second has added
                                                // its item.
                                                OkGo.<ZheZhiListBean>post("http://origami-api.example/get_scb_list")
                                                        .params("class", "submenu")
                                                        .params("submenu", types.get(2))
                                                        .params("pageindex", 1)
                                                        .params("pagesize", 1).execute(new GsonCallback<ZheZhiListBean>() {
                                                    @Override
                                                    public void onSuccess(Response<ZheZhiListBean> response) {
                                                        if (response != null) {
                                                            ZheZhiListBean body = response.body();
                                                            if (body.getCode() == 200) {
                                                                ZheZhiListBean.Value value = body.getValue();
                                                                if (value.getResult() != null && !value.getResult().isEmpty()) {
                                                                    List<ZheZhiListBean.Value.Result> result = value.getResult();
                                                                    listResult.add(result.get(0));
                                                                    // Fourth and last request; listResult already holds
                                                                    // three items here.
                                                                    OkGo.<ZheZhiListBean>post("http://origami-api.example/get_scb_list")
                                                                            .params("class", "submenu")
                                                                            .params("submenu", types.get(3))
                                                                            .params("pageindex", 1)
                                                                            .params("pagesize", 1).execute(new GsonCallback<ZheZhiListBean>() {
                                                                        @Override
                                                                        public void onSuccess(Response<ZheZhiListBean> response) {
                                                                            if (response != null) {
                                                                                ZheZhiListBean body = response.body();
                                                                                if (body.getCode() == 200) {
                                                                                    ZheZhiListBean.Value value = body.getValue();
                                                                                    if (value.getResult() != null && !value.getResult().isEmpty()) {
                                                                                        List<ZheZhiListBean.Value.Result> result = value.getResult();
                                                                                        listResult.add(result.get(0));
                                                                                        // The card appears only now, when listResult holds
                                                                                        // four items, one per chosen submenu.
                                                                                        gone_box.setVisibility(View.VISIBLE);
                                                                                        // The bottom adapter is filled once, after the whole
                                                                                        // chain, not item by item.
                                                                                        AdapterUtil.notifyAdapter(btm_adapter, 1, listResult);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private void showSubMenuPopup(List<BaseData.SubMenu> list) {
        // Inflates view_index_rv with no parent, since the popup holds the view.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_index_rv, null, false);
        // Full width, height wrapped to its content, and focusable (the last argument is true), so
        // the popup takes key and touch focus while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv = view.findViewById(R.id.item_rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ItemRvAdapter itemRvAdapter = new ItemRvAdapter();
        itemRvAdapter.bindToRecyclerView(rv);
        // The popup's adapter shares the fragment as listener, so submenu taps arrive in
        // onItemChildClick as gradeBox with a BaseData.SubMenu item.
        itemRvAdapter.setOnItemChildClickListener(this);
        AdapterUtil.notifyAdapter(itemRvAdapter, 1, list);
        // Must follow the assignment above, because addBackground sets the dismiss listener on the
        // popupWindow field.
        addBackground();
        // Shown directly below top_card.
        popupWindow.showAsDropDown(top_card);
    }

    /**
     * Dims the host window to 70% opacity while the popup is open and restores full opacity when
     * it is dismissed, whether by a submenu tap or otherwise.
     */
    private void addBackground() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getActivity().getWindow().setAttributes(layoutParams);
        // Registered on the current popup only; each new popup gets its own listener from the next
        // call.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams2 = getActivity().getWindow().getAttributes();
                layoutParams2.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams2);
            }
        });
    }
}
