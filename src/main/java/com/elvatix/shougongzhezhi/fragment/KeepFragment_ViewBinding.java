/*
 * Butter Knife binding for KeepFragment: it finds the storelist ListView in the layout and stores
 * it in mylist, and unbind clears it again.
 */
package com.elvatix.shougongzhezhi.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shougongzhezhi.R;

public class KeepFragment_ViewBinding implements Unbinder {
  private KeepFragment target;

  @UiThread
  public KeepFragment_ViewBinding(KeepFragment target, View source) {
    this.target = target;

    target.mylist = Utils.findRequiredViewAsType(source, R.id.storelist, "field 'mylist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepFragment target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylist = null;
  }
}
