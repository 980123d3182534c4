package com.jalvadex.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

/**
 * Binds the tab, pager and close views. Each one is required and must be the declared type, or
 * construction throws.
 */
public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.imageViewCloseIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCloseIcon, "field 'imageViewCloseIcon'", ImageView.class);
  }

  /**
   * May run only once; a second call throws because target has already been nulled.
   */
  @Override public void unbind() {
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later call fails fast even if clearing the fields
    // does not finish.
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.imageViewCloseIcon = null;
  }
}
