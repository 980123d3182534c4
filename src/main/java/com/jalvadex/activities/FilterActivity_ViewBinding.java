/*
 * Connects FilterActivity's toolbar, calendar, sort buttons, gender checkboxes, apply button and
 * section views to the views in activity_filter by resource id, and clears them on unbind().
 * ButterKnife.bind(this) in the activity resolves to this class by its name. The constructor has
 * to find every view, and unbind() can run only once per instance.
 */
package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.jalvadex.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Each lookup requires its view and casts it to the field's type. The calendar is the
   * CalendarView from the applandeo library, not the framework widget, so the layout must use that
   * class or the cast fails. A missing id throws, and the quoted field name shows which field
   * failed.
   */
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.radioButtonHighToLow = Utils.findRequiredViewAsType(source, R.id.radioButtonHighToLow, "field 'radioButtonHighToLow'", RadioButton.class);
    target.radioButtonLowToHigh = Utils.findRequiredViewAsType(source, R.id.radioButtonLowToHigh, "field 'radioButtonLowToHigh'", RadioButton.class);
    target.checkboxMale = Utils.findRequiredViewAsType(source, R.id.checkboxMale, "field 'checkboxMale'", CheckBox.class);
    target.checkboxFemale = Utils.findRequiredViewAsType(source, R.id.checkboxFemale, "field 'checkboxFemale'", CheckBox.class);
    target.buttonApplyFilter = Utils.findRequiredViewAsType(source, R.id.buttonApplyFilter, "field 'buttonApplyFilter'", Button.class);
    target.linearLayoutGenderSection = Utils.findRequiredViewAsType(source, R.id.linearLayoutGenderSection, "field 'linearLayoutGenderSection'", LinearLayout.class);
    target.textViewFeesTypeHeading = Utils.findRequiredViewAsType(source, R.id.textViewFeesTypeHeading, "field 'textViewFeesTypeHeading'", TextView.class);
    target.linearLayoutAvailablity = Utils.findRequiredViewAsType(source, R.id.linearLayoutAvailablity, "field 'linearLayoutAvailablity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind() throws rather than being ignored. The target is cleared before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendarView = null;
    target.radioButtonHighToLow = null;
    target.radioButtonLowToHigh = null;
    target.checkboxMale = null;
    target.checkboxFemale = null;
    target.buttonApplyFilter = null;
    target.linearLayoutGenderSection = null;
    target.textViewFeesTypeHeading = null;
    target.linearLayoutAvailablity = null;
  }
}
