/*
 * Attaches nine views from a given view to the matching fields of a LabTestsRecyclerViewAdapter
 * and later detaches them. The constructor looks each view up by id and casts it to the field's
 * type. unbind clears the adapter reference, nulls the same fields, and can run only once.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class LabTestsRecyclerViewAdapter_ViewBinding implements Unbinder {
  private LabTestsRecyclerViewAdapter target;

  public LabTestsRecyclerViewAdapter_ViewBinding(LabTestsRecyclerViewAdapter target, View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception naming the quoted field. The
    // source view must therefore contain all nine ids, buttonBookNow included.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewHospitalName = Utils.findRequiredViewAsType(source, R.id.textViewHospitalName, "field 'textViewHospitalName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountedPrice, "field 'textViewDiscountedPrice'", TextView.class);
    target.textViewDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPercentage, "field 'textViewDiscountPercentage'", TextView.class);
    target.buttonBookNow = Utils.findRequiredViewAsType(source, R.id.buttonBookNow, "field 'buttonBookNow'", Button.class);
    target.frameLayoutView = Utils.findRequiredViewAsType(source, R.id.frameLayoutView, "field 'frameLayoutView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LabTestsRecyclerViewAdapter target = this.target;
    // Guards against a second unbind by throwing rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewDescription = null;
    target.textViewHospitalName = null;
    target.textViewAddress = null;
    target.textViewPrice = null;
    target.textViewDiscountedPrice = null;
    target.textViewDiscountPercentage = null;
    target.buttonBookNow = null;
    target.frameLayoutView = null;
  }
}
