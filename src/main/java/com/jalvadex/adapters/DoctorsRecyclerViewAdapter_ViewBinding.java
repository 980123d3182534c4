/*
 * Binds the adapter-level fields of DoctorsRecyclerViewAdapter to views found by id under a source
 * view, and sets them back to null on unbind. Besides the row fields it expects
 * textViewDiscountedPrice, textViewDiscountPercentage and buttonBookNow, so the source view must
 * contain those ids as well.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class DoctorsRecyclerViewAdapter_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks this binding as spent.
   */
  private DoctorsRecyclerViewAdapter target;

  public DoctorsRecyclerViewAdapter_ViewBinding(DoctorsRecyclerViewAdapter target,
      View source) {
    this.target = target;

    // Lookups run in this order, so the first missing or mistyped view throws and leaves the later
    // fields unset.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewHospitalName = Utils.findRequiredViewAsType(source, R.id.textViewHospitalName, "field 'textViewHospitalName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountedPrice, "field 'textViewDiscountedPrice'", TextView.class);
    target.textViewDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPercentage, "field 'textViewDiscountPercentage'", TextView.class);
    target.buttonBookNow = Utils.findRequiredViewAsType(source, R.id.buttonBookNow, "field 'buttonBookNow'", Button.class);
  }

  @Override
  public void unbind() {
    DoctorsRecyclerViewAdapter target = this.target;
    // Unbinding twice throws here rather than silently doing nothing.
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
  }
}
