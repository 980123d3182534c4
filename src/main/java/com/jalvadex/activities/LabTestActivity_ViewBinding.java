package com.jalvadex.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class LabTestActivity_ViewBinding implements Unbinder {
  private LabTestActivity target;

  public LabTestActivity_ViewBinding(LabTestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewLabTests = Utils.findRequiredViewAsType(source, R.id.recyclerViewLabTests, "field 'recyclerViewLabTests'", RecyclerView.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    target.textViewNoData = Utils.findRequiredViewAsType(source, R.id.textViewNoData, "field 'textViewNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    LabTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerViewLabTests = null;
    target.linearLayoutProgressBar = null;
    target.textViewNoData = null;
  }
}
