/*
 * Assigns OtpMatchActivity's next button, toolbar and three text fields from the given view tree.
 * Each lookup checks that the view exists and has the expected type, and otherwise fails with the
 * field name in the message. unbind nulls the stored target first, so a repeated call throws
 * IllegalStateException, and then nulls each of the five fields. The password fields are bound
 * here even in register mode, where onCreate later hides them.
 */
package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class OtpMatchActivity_ViewBinding implements Unbinder {
  private OtpMatchActivity target;

  public OtpMatchActivity_ViewBinding(OtpMatchActivity target, View source) {
    this.target = target;

    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextOtpNumber = Utils.findRequiredViewAsType(source, R.id.editTextOtpNumber, "field 'editTextOtpNumber'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditText.class);
  }

  @Override public void unbind() {
    OtpMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNext = null;
    target.toolbar = null;
    target.editTextOtpNumber = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
  }
}
