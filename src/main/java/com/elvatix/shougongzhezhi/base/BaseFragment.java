package com.elvatix.shougongzhezhi.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fixed setup order for all tabs, as in BaseActivity: layout, view binding, then initView.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        // Must follow the inflate, because the views are looked up in the loaded layout.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView(ViewGroup view);
}
