/*
 * Butter Knife binding for HomeFragment: the constructor finds the five views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind clears them again.
 */
package com.elvatix.shougongzhezhi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvatix.shougongzhezhi.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.homeTitleBar, "field 'titleBar'", CommonTitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.home_tab_rv, "field 'rv'", RecyclerView.class);
    target.bom_rv = Utils.findRequiredViewAsType(source, R.id.home_bottom_rv, "field 'bom_rv'", RecyclerView.class);
    target.gone_box = Utils.findRequiredViewAsType(source, R.id.gone_box, "field 'gone_box'", CardView.class);
    target.top_card = Utils.findRequiredViewAsType(source, R.id.top_card, "field 'top_card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.bom_rv = null;
    target.gone_box = null;
    target.top_card = null;
  }
}
