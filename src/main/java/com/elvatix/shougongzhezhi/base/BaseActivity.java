/*
 * Fixes the setup order for every subclass: onCreate locks portrait, inflates getLayoutId(), binds
 * views with ButterKnife, passes the launching Intent to getIntentBundle, applies ImmersionBar if
 * enabled, and calls initView last. Subclasses supply the layout and initView, and may override
 * the other hooks.
 */
package com.elvatix.shougongzhezhi.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件之前
        beforeContentView();

        //加载布局文件
        setContentView(getLayoutId());

        // Must follow setContentView, since the bound views exist only after the layout is
        // inflated; initView can then use them.
        ButterKnife.bind(this);

        //拿到intent 传递的参数
        getIntentBundle(getIntent());

        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        //初始化视图等
        initView(savedInstanceState);
    }

    /**
     * Subclasses return false to skip initImmersionBar().
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 加载布局文件之前
     */
    protected void beforeContentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * 拿到intent 传递的参数
     */
    protected void getIntentBundle(Intent intent) {
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);


    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).init();

    }
}
