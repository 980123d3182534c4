package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

/**
 * Butter Knife binding for BookTestActivity. A missing or wrongly typed view id throws during
 * binding.
 */
public class BookTestActivity_ViewBinding implements Unbinder {
  private BookTestActivity target;

  public BookTestActivity_ViewBinding(BookTestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.buttonProceedToPayment = Utils.findRequiredViewAsType(source, R.id.buttonProceedToPayment, "field 'buttonProceedToPayment'", Button.class);
  }

  @Override
  public void unbind() {
    BookTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTotal = null;
    target.progressBar = null;
    target.buttonProceedToPayment = null;
  }
}
