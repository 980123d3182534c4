package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;
import com.jalvadex.classes.SquareImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Butter Knife binding for BookNowActivity. A missing or wrongly typed view id throws during
 * binding.
 */
public class BookNowActivity_ViewBinding implements Unbinder {
  private BookNowActivity target;

  public BookNowActivity_ViewBinding(BookNowActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewHosptalCityName = Utils.findRequiredViewAsType(source, R.id.textViewHosptalCityName, "field 'textViewHosptalCityName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewTiming1 = Utils.findRequiredViewAsType(source, R.id.textViewTiming1, "field 'textViewTiming1'", TextView.class);
    target.textViewTiming2 = Utils.findRequiredViewAsType(source, R.id.textViewTiming2, "field 'textViewTiming2'", TextView.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'editTextFullName'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
    target.editTextDateOfBirth = Utils.findRequiredViewAsType(source, R.id.editTextDateOfBirth, "field 'editTextDateOfBirth'", EditText.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.editTextAppointmentDate = Utils.findRequiredViewAsType(source, R.id.editTextAppointmentDate, "field 'editTextAppointmentDate'", EditText.class);
    target.spinnerTimerSlot = Utils.findRequiredViewAsType(source, R.id.spinnerTimerSlot, "field 'spinnerTimerSlot'", SearchableSpinner.class);
    target.editTextAppointmentDetails = Utils.findRequiredViewAsType(source, R.id.editTextAppointmentDetails, "field 'editTextAppointmentDetails'", EditText.class);
    target.buttonProceedToPayment = Utils.findRequiredViewAsType(source, R.id.buttonProceedToPayment, "field 'buttonProceedToPayment'", Button.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.squareImageView = null;
    target.textViewName = null;
    target.textViewDate = null;
    target.textViewDescription = null;
    target.textViewHosptalCityName = null;
    target.textViewAddress = null;
    target.textViewPrice = null;
    target.textViewTiming1 = null;
    target.textViewTiming2 = null;
    target.editTextFullName = null;
    target.editTextMobile = null;
    target.editTextDateOfBirth = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.editTextAppointmentDate = null;
    target.spinnerTimerSlot = null;
    target.editTextAppointmentDetails = null;
    target.buttonProceedToPayment = null;
    target.linearLayoutProgressBar = null;
  }
}
