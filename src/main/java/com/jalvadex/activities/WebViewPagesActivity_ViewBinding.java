/*
 * Connects WebViewPagesActivity's three annotated view fields to views found by id in a source
 * view, and clears them again on unbind. The binder holds its target until unbind, and a second
 * unbind throws.
 */
package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class WebViewPagesActivity_ViewBinding implements Unbinder {
  private WebViewPagesActivity target;

  public WebViewPagesActivity_ViewBinding(WebViewPagesActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id, or a view of another class under it, fails
    // here with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewPagesActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.linearLayoutProgressBar = null;
  }
}
