/*
 * Shows the saved search history as a wrapped tag list and opens ScbListActivity for a keyword,
 * either typed into the title bar or tapped in the history. Keywords are written through
 * SeachStore into an SQLite table. Every change (new search, clear) is followed by getData(),
 * which re-reads all rows and replaces the adapter's data. initView must create the adapter before
 * its first getData() call, since getData() writes into it.
 */
package com.elvatix.shougongzhezhi.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvatix.shougongzhezhi.AdCSJ;
import com.elvatix.shougongzhezhi.Constants;
import com.elvatix.shougongzhezhi.R;
import com.elvatix.shougongzhezhi.adpter.SeachRvAdapter;
import com.elvatix.shougongzhezhi.base.BaseActivity;
import com.elvatix.shougongzhezhi.tools.SeachDBOpenHelper;
import com.elvatix.shougongzhezhi.tools.SeachStore;
import com.elvatix.shougongzhezhi.view.AutoLineFeedLayoutManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class SeachActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.clear_seach)
    TextView clear_seach;
    @BindView(R.id.seachTitleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.seachRv)
    RecyclerView rv;
    private SeachRvAdapter adapter;
    private List<String> ls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seach;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        EditText centerSearchEditText = titleBar.getCenterSearchEditText();
        centerSearchEditText.setHint("请输入关键字搜索");

        SeachDBOpenHelper dbopenhelper = new SeachDBOpenHelper(this);
        SeachStore seachStore = new SeachStore(dbopenhelper);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                //点击搜索按钮
                if (action == 6) {
                    // A null or empty keyword is ignored, so nothing is stored and no screen
                    // opens.
                    if (extra != null && !extra.equals("")) {
                        seachStore.Insert(extra);
                        ScbListActivity.start(SeachActivity.this, extra, "1");
                        // Reloads after the insert so the new keyword is already in the list when
                        // the user comes back from ScbListActivity.
                        getData();
                    }
                }

                //点击 返回按钮
                if (action == 2) {
                    finish();
                }
            }
        });

        clear_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SQLiteDatabase database = dbopenhelper.getReadableDatabase();
                // Removes every row of the seach table; the following getData() then hands the
                // adapter an empty list, which clears the screen.
                database.execSQL("delete from seach");
                getData();
            }
        });

        adapter = new SeachRvAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new AutoLineFeedLayoutManager());
        // Binding lets the adapter route taps on children registered in SeachRvAdapter (seach_box)
        // to the listener set on the next line.
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);


        getData();


        if (Constants.ENABLE_AD) {
            AdCSJ adCSJ = new AdCSJ(this);
            adCSJ.useCSJAd();
        }

    }


    /**
     * 获取所有搜索数据并显示到界面
     */
    private void getData() {
        // Opens a fresh helper on each call instead of reusing the one from initView, and shows
        // whatever list SeachStore.getCursorTolist() returns.
        SeachDBOpenHelper dbopenhelper = new SeachDBOpenHelper(this);
        SeachStore seachStore = new SeachStore(dbopenhelper);
        List<String> cursorTolist = seachStore.getCursorTolist();
        adapter.setNewData(cursorTolist);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the tapped tag's index in the adapter data, so the shown keyword is passed
        // on with the same "1" argument as a typed search.
        String bean = adapter.getData().get(position).toString();
        ScbListActivity.start(this,bean,"1");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
