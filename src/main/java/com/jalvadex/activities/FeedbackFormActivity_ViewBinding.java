/*
 * Connects FeedbackFormActivity's toolbar, four input fields and submit button to views in its
 * layout by resource id, and clears them on unbind(). ButterKnife.bind(this) in the activity
 * resolves to this class by its name. Each lookup requires its view to be present with the given
 * type, and unbind() may run only once.
 */
package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class FeedbackFormActivity_ViewBinding implements Unbinder {
  private FeedbackFormActivity target;

  /**
   * Every lookup must succeed. A missing or mistyped id throws, and the quoted field name shows
   * which field failed. Because of this, the layout activity_feedback_form must contain all six
   * ids.
   */
  public FeedbackFormActivity_ViewBinding(FeedbackFormActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'editTextFullName'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
    target.editTextFeedback = Utils.findRequiredViewAsType(source, R.id.editTextFeedback, "field 'editTextFeedback'", EditText.class);
    target.buttonSubmitFeedback = Utils.findRequiredViewAsType(source, R.id.buttonSubmitFeedback, "field 'buttonSubmitFeedback'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackFormActivity target = this.target;
    // A repeated unbind() throws here. Because the target is cleared before the fields, no second
    // cleanup can run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editTextFullName = null;
    target.editTextMobile = null;
    target.editTextCity = null;
    target.editTextFeedback = null;
    target.buttonSubmitFeedback = null;
  }
}
