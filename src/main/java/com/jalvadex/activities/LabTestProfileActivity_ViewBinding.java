/*
 * Wires LabTestProfileActivity's view fields to the views of its layout, and clears them again.
 * The constructor looks up each bound id in the source view, checks its type and assigns it to the
 * matching package-private field of the activity. unbind drops the activity reference and sets
 * every one of those fields back to null. It may only be called once: a second call throws.
 */
package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LabTestProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private LabTestProfileActivity activity;

  public LabTestProfileActivity_ViewBinding(LabTestProfileActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // requested class. The quoted field description goes into that error message.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    activity.linearLayoutProgressContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressContent, "field 'linearLayoutProgressContent'", LinearLayout.class);
    // Looked up as CircleImageView to match the field type, because the activity later sets a
    // circular bitmap drawable on it.
    activity.imageViewUserImage = Utils.findRequiredViewAsType(source, R.id.imageViewUserImage, "field 'imageViewUserImage'", CircleImageView.class);
    activity.textViewDoctorName = Utils.findRequiredViewAsType(source, R.id.textViewDoctorName, "field 'textViewDoctorName'", TextView.class);
    activity.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    activity.textViewHosptalCityName = Utils.findRequiredViewAsType(source, R.id.textViewHosptalCityName, "field 'textViewHosptalCityName'", TextView.class);
    activity.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    activity.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    activity.textViewDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountedPrice, "field 'textViewDiscountedPrice'", TextView.class);
    activity.textViewDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPercentage, "field 'textViewDiscountPercentage'", TextView.class);
    activity.textViewTimingHeading = Utils.findRequiredViewAsType(source, R.id.textViewTimingHeading, "field 'textViewTimingHeading'", TextView.class);
    activity.textViewTiming1 = Utils.findRequiredViewAsType(source, R.id.textViewTiming1, "field 'textViewTiming1'", TextView.class);
    activity.textViewTiming2 = Utils.findRequiredViewAsType(source, R.id.textViewTiming2, "field 'textViewTiming2'", TextView.class);
    // The book button is bound here; its click listener is attached by the activity, not by this
    // binding.
    activity.buttonBookOpdNow = Utils.findRequiredViewAsType(source, R.id.buttonBookOpdNow, "field 'buttonBookOpdNow'", Button.class);
    activity.imageViewTestDetailsUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewTestDetailsUpDownImage, "field 'imageViewTestDetailsUpDownImage'", ImageView.class);
    activity.textViewAboutTestDetails = Utils.findRequiredViewAsType(source, R.id.textViewAboutTestDetails, "field 'textViewAboutTestDetails'", TextView.class);
    activity.imageViewParametersUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewParametersUpDownImage, "field 'imageViewParametersUpDownImage'", ImageView.class);
    activity.textViewParameters = Utils.findRequiredViewAsType(source, R.id.textViewParameters, "field 'textViewParameters'", TextView.class);
    activity.imageViewPrecautionsUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewPrecautionsUpDownImage, "field 'imageViewPrecautionsUpDownImage'", ImageView.class);
    activity.textViewPrecautions = Utils.findRequiredViewAsType(source, R.id.textViewPrecautions, "field 'textViewPrecautions'", TextView.class);
    // Last of the 22 fields; each @BindView field of the activity has exactly one line here and
    // one in unbind.
    activity.imageViewHowToReach = Utils.findRequiredViewAsType(source, R.id.imageViewHowToReach, "field 'imageViewHowToReach'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference and clears this.activity before touching the fields, so that any later
    // call hits the null check and throws instead of clearing twice.
    LabTestProfileActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Setting each field to null drops the activity's references to the views, so the views are
    // not reachable through it after unbind.
    activity.toolbar = null;
    activity.linearLayoutProgressBar = null;
    activity.linearLayoutProgressContent = null;
    activity.imageViewUserImage = null;
    activity.textViewDoctorName = null;
    activity.textViewDescription = null;
    activity.textViewHosptalCityName = null;
    activity.textViewAddress = null;
    activity.textViewPrice = null;
    activity.textViewDiscountedPrice = null;
    activity.textViewDiscountPercentage = null;
    activity.textViewTimingHeading = null;
    activity.textViewTiming1 = null;
    activity.textViewTiming2 = null;
    activity.buttonBookOpdNow = null;
    activity.imageViewTestDetailsUpDownImage = null;
    activity.textViewAboutTestDetails = null;
    activity.imageViewParametersUpDownImage = null;
    activity.textViewParameters = null;
    activity.imageViewPrecautionsUpDownImage = null;
    activity.textViewPrecautions = null;
    activity.imageViewHowToReach = null;
  }
}
