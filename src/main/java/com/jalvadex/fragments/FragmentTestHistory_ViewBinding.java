/*
 * Fills the five view fields of FragmentTestHistory from an inflated layout and clears them again.
 * The constructor looks up each id in source and writes the view into the fragment's matching
 * field. unbind nulls all five fields and drops its target, so it works once per binding.
 */
package com.jalvadex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class FragmentTestHistory_ViewBinding implements Unbinder {
  private FragmentTestHistory target;

  public FragmentTestHistory_ViewBinding(FragmentTestHistory target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.linearLayoutFooterLoader = Utils.findRequiredViewAsType(source, R.id.linearLayoutFooterLoader, "field 'linearLayoutFooterLoader'", LinearLayout.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    target.linearLayoutNoDataFound = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoDataFound, "field 'linearLayoutNoDataFound'", LinearLayout.class);
    target.relativeLayoutData = Utils.findRequiredViewAsType(source, R.id.relativeLayoutData, "field 'relativeLayoutData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentTestHistory target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutFooterLoader = null;
    target.linearLayoutProgressBar = null;
    target.linearLayoutNoDataFound = null;
    target.relativeLayoutData = null;
    target.recyclerView = null;
  }
}
