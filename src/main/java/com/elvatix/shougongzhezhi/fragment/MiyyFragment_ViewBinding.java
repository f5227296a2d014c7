/*
 * Binds MiyyFragment to its root view. The constructor finds the version label and three clickable
 * views, and sends each click through a debouncing listener to onViewClicked. It keeps the
 * clickable views so that unbind can later detach their listeners and clear the fragment's field.
 * unbind can succeed only once per binding.
 */
package com.elvatix.shougongzhezhi.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvatix.shougongzhezhi.R;

public class MiyyFragment_ViewBinding implements Unbinder {
  private MiyyFragment target;

  private View view7f080140;

  private View view7f0802c4;

  private View view7f0800f4;

  @UiThread
  public MiyyFragment_ViewBinding(final MiyyFragment target, View source) {
    this.target = target;

    View view;
    // A findRequired* lookup throws if the id is missing from the layout, and the message names
    // the field or method that needed it.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_score, "method 'onViewClicked'");
    view7f080140 = view;
    // Each listener passes the clicked view on, and onViewClicked tells the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.useragreement, "method 'onViewClicked'");
    view7f0802c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiyyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
  }
}
