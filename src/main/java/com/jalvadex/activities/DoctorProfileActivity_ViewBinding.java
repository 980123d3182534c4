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

/**
 * Butter Knife binding for DoctorProfileActivity. A missing or wrongly typed view id throws during
 * binding.
 */
public class DoctorProfileActivity_ViewBinding implements Unbinder {
  private DoctorProfileActivity target;

  public DoctorProfileActivity_ViewBinding(DoctorProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewUserImage = Utils.findRequiredViewAsType(source, R.id.imageViewUserImage, "field 'imageViewUserImage'", CircleImageView.class);
    target.textViewDoctorName = Utils.findRequiredViewAsType(source, R.id.textViewDoctorName, "field 'textViewDoctorName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewPin = Utils.findRequiredViewAsType(source, R.id.textViewPin, "field 'textViewPin'", TextView.class);
    target.textViewHosptalCityName = Utils.findRequiredViewAsType(source, R.id.textViewHosptalCityName, "field 'textViewHosptalCityName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewTimingHeading = Utils.findRequiredViewAsType(source, R.id.textViewTimingHeading, "field 'textViewTimingHeading'", TextView.class);
    target.textViewTiming1 = Utils.findRequiredViewAsType(source, R.id.textViewTiming1, "field 'textViewTiming1'", TextView.class);
    target.textViewTiming2 = Utils.findRequiredViewAsType(source, R.id.textViewTiming2, "field 'textViewTiming2'", TextView.class);
    target.textViewTiming3 = Utils.findRequiredViewAsType(source, R.id.textViewTiming3, "field 'textViewTiming3'", TextView.class);
    target.textViewTiming4 = Utils.findRequiredViewAsType(source, R.id.textViewTiming4, "field 'textViewTiming4'", TextView.class);
    target.textViewTiming5 = Utils.findRequiredViewAsType(source, R.id.textViewTiming5, "field 'textViewTiming5'", TextView.class);
    target.textViewTiming6 = Utils.findRequiredViewAsType(source, R.id.textViewTiming6, "field 'textViewTiming6'", TextView.class);
    target.textViewTiming7 = Utils.findRequiredViewAsType(source, R.id.textViewTiming7, "field 'textViewTiming7'", TextView.class);
    target.textViewAboutProfession = Utils.findRequiredViewAsType(source, R.id.textViewAboutProfession, "field 'textViewAboutProfession'", TextView.class);
    target.imageViewProfessionUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewProfessionUpDownImage, "field 'imageViewProfessionUpDownImage'", ImageView.class);
    target.textViewSpecialization = Utils.findRequiredViewAsType(source, R.id.textViewSpecialization, "field 'textViewSpecialization'", TextView.class);
    target.imageViewSpecializationUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewSpecializationUpDownImage, "field 'imageViewSpecializationUpDownImage'", ImageView.class);
    target.textViewEducational = Utils.findRequiredViewAsType(source, R.id.textViewEducational, "field 'textViewEducational'", TextView.class);
    target.imageViewEducationalUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewEducationalUpDownImage, "field 'imageViewEducationalUpDownImage'", ImageView.class);
    target.textViewAwards = Utils.findRequiredViewAsType(source, R.id.textViewAwards, "field 'textViewAwards'", TextView.class);
    target.imageViewAwardsUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewAwardsUpDownImage, "field 'imageViewAwardsUpDownImage'", ImageView.class);
    target.imageViewMapUpDownImage = Utils.findRequiredViewAsType(source, R.id.imageViewMapUpDownImage, "field 'imageViewMapUpDownImage'", ImageView.class);
    target.buttonBookOpdNow = Utils.findRequiredViewAsType(source, R.id.buttonBookOpdNow, "field 'buttonBookOpdNow'", Button.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    target.linearLayoutProgressContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressContent, "field 'linearLayoutProgressContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewUserImage = null;
    target.textViewDoctorName = null;
    target.textViewDescription = null;
    target.textViewPin = null;
    target.textViewHosptalCityName = null;
    target.textViewAddress = null;
    target.textViewPrice = null;
    target.textViewTimingHeading = null;
    target.textViewTiming1 = null;
    target.textViewTiming2 = null;
    target.textViewTiming3 = null;
    target.textViewTiming4 = null;
    target.textViewTiming5 = null;
    target.textViewTiming6 = null;
    target.textViewTiming7 = null;
    target.textViewAboutProfession = null;
    target.imageViewProfessionUpDownImage = null;
    target.textViewSpecialization = null;
    target.imageViewSpecializationUpDownImage = null;
    target.textViewEducational = null;
    target.imageViewEducationalUpDownImage = null;
    target.textViewAwards = null;
    target.imageViewAwardsUpDownImage = null;
    target.imageViewMapUpDownImage = null;
    target.buttonBookOpdNow = null;
    target.linearLayoutProgressBar = null;
    target.linearLayoutProgressContent = null;
  }
}
