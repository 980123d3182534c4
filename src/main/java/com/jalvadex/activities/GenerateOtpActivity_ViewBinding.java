package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

/**
 * Binds the generate-OTP screen's toolbar, mobile label and send button.
 */
public class GenerateOtpActivity_ViewBinding implements Unbinder {
  private GenerateOtpActivity target;

  public GenerateOtpActivity_ViewBinding(GenerateOtpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textViewMobile, "field 'textViewMobile'", TextView.class);
    target.buttonGenerateOtp = Utils.findRequiredViewAsType(source, R.id.buttonGenerateOtp, "field 'buttonGenerateOtp'", Button.class);
  }

  @Override
  public void unbind() {
    GenerateOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewMobile = null;
    target.buttonGenerateOtp = null;
  }
}
