package com.jalvadex.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

/**
 * Butter Knife binding for CartActivity. A missing or wrongly typed view id throws during
 * binding.
 */
public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewEmptyCart = Utils.findRequiredViewAsType(source, R.id.textViewEmptyCart, "field 'textViewEmptyCart'", TextView.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.buttonProceed, "field 'buttonProceed'", Button.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.textViewEmptyCart = null;
    target.linearLayoutProgressBar = null;
    target.buttonProceed = null;
  }
}
