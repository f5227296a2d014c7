/*
 * Launcher screen that switches between three tab fragments. initView adds all three fragments to
 * main_content in one transaction, makes each child of main_tabs call selectTab with its own
 * index, then selects the first tab. selectTab shows one fragment, hides the others and recolours
 * every tab name in the same loop. The fragments array and the tab children share one index, so
 * their orders must match.
 */
package com.elvatix.shougongzhezhi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elvatix.shougongzhezhi.base.BaseActivity;
import com.elvatix.shougongzhezhi.fragment.HomeFragment;
import com.elvatix.shougongzhezhi.fragment.KeepFragment;
import com.elvatix.shougongzhezhi.fragment.MiyyFragment;

/**
 * Launcher. Three tabs, 首页, 收藏 and 我的, each show their fragment; the selected tab's name is
 * drawn in another colour.
 */
public class MainActivity extends BaseActivity {

    /**
     * All three are created with the activity and stay added; switching tabs only shows and hides
     * them, so a hidden fragment keeps its views and state.
     */
    private Fragment[] fragments = {new HomeFragment(), new KeepFragment(), new MiyyFragment()};
    private ViewGroup tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // All three are added before any is hidden, so selectTab(0) below has two to hide.
            transaction.add(R.id.main_content, fragment);
        }
        transaction.commit();
        // The tab names are the children of main_tabs, in the order of fragments.
        tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Without this first call all three added fragments would be visible at once in
        // main_content.
        selectTab(0);
    }

    /**
     * For index 1, fragments 0 and 2 are hidden and fragment 1 is shown, and tab 1 gets
     * tab_selected while tabs 0 and 2 get tab_normal. Children of main_tabs are read by fragment
     * index and cast to TextView.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, i == index ? R.color.tab_selected : R.color.tab_normal));
        }
        transaction.commit();
    }
}
