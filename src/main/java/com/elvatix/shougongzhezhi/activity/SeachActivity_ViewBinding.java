/*
 * Binds SeachActivity's three @BindView fields to views found by id, and clears them again on
 * unbind. ButterKnife.bind(this) in BaseActivity reaches this class. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType fails, naming the given field, if a
 * view is missing or of another type.
 */
package com.elvatix.shougongzhezhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shougongzhezhi.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SeachActivity_ViewBinding implements Unbinder {
  private SeachActivity target;

  @UiThread
  public SeachActivity_ViewBinding(SeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeachActivity_ViewBinding(SeachActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.seachTitleBar, "field 'titleBar'", CommonTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.seachRv, "field 'rv'", RecyclerView.class);
    target.clear_seach = Utils.findRequiredViewAsType(source, R.id.clear_seach, "field 'clear_seach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachActivity target = this.target;
    // target is nulled before the fields are, so a second unbind() throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.clear_seach = null;
  }
}
