/*
 * Wires a lab-test row holder to its views and later detaches them. The constructor looks up each
 * of the eleven views by id in the row view and casts it to the field's type. unbind sets the same
 * fields back to null so the holder stops referencing them. unbind may run only once per binding.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;
import com.jalvadex.classes.SquareImageView;

public class LabTestsRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the bindings as cleared.
   */
  private LabTestsRecyclerViewAdapter.MyViewHolder target;

  public LabTestsRecyclerViewAdapter$MyViewHolder_ViewBinding(LabTestsRecyclerViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the row or the view has another
    // type. The quoted string names the field in that error, so a layout change surfaces here
    // rather than as a later NullPointerException.
    target.linearLayoutOuter = Utils.findRequiredViewAsType(source, R.id.linearLayoutOuter, "field 'linearLayoutOuter'", LinearLayout.class);
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewHospitalName = Utils.findRequiredViewAsType(source, R.id.textViewHospitalName, "field 'textViewHospitalName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountedPrice, "field 'textViewDiscountedPrice'", TextView.class);
    target.textViewDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPercentage, "field 'textViewDiscountPercentage'", TextView.class);
    target.buttonAddTest = Utils.findRequiredViewAsType(source, R.id.buttonAddTest, "field 'buttonAddTest'", Button.class);
    target.frameLayoutView = Utils.findRequiredViewAsType(source, R.id.frameLayoutView, "field 'frameLayoutView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LabTestsRecyclerViewAdapter.MyViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutOuter = null;
    target.squareImageView = null;
    target.textViewName = null;
    target.textViewDescription = null;
    target.textViewHospitalName = null;
    target.textViewAddress = null;
    target.textViewPrice = null;
    target.textViewDiscountedPrice = null;
    target.textViewDiscountPercentage = null;
    target.buttonAddTest = null;
    target.frameLayoutView = null;
  }
}
