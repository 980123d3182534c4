/*
 * Wires LoginActivity's tab layout, view pager and close icon from its layout, and nulls them
 * again on unbind; a second unbind throws.
 */
package com.jalvadex.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity activity;

  public LoginActivity_ViewBinding(LoginActivity activity, View source) {
    this.activity = activity;

    activity.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    activity.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    activity.imageViewCloseIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCloseIcon, "field 'imageViewCloseIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity activity = this.activity;
    // The null check guards against a repeated unbind, because the line after it clears the
    // reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tab_layout = null;
    activity.view_pager = null;
    activity.imageViewCloseIcon = null;
  }
}
