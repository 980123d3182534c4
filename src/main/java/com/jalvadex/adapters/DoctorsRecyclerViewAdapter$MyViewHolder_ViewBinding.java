/*
 * Looks up each view of a doctor row by its resource id under the given root view and stores it in
 * the matching field of DoctorsRecyclerViewAdapter.MyViewHolder, then sets those fields back to
 * null on unbind. All lookups run in the constructor, so a row layout that lacks any of these ids,
 * or holds a view of another class under one, fails when the binding is built.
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

public class DoctorsRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null once unbind has run, and unbind relies
   * on that to detect a repeat call.
   */
  private DoctorsRecyclerViewAdapter.MyViewHolder target;

  public DoctorsRecyclerViewAdapter$MyViewHolder_ViewBinding(DoctorsRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call pairs a field with a layout id; the quoted text names the field in the error
    // raised when the id is absent or the view has another class.
    target.linearLayoutOuter = Utils.findRequiredViewAsType(source, R.id.linearLayoutOuter, "field 'linearLayoutOuter'", LinearLayout.class);
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewHospitalName = Utils.findRequiredViewAsType(source, R.id.textViewHospitalName, "field 'textViewHospitalName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewPin = Utils.findRequiredViewAsType(source, R.id.textViewPin, "field 'textViewPin'", TextView.class);
    target.buttonBookOPD = Utils.findRequiredViewAsType(source, R.id.buttonBookOPD, "field 'buttonBookOPD'", Button.class);
    target.frameLayoutView = Utils.findRequiredViewAsType(source, R.id.frameLayoutView, "field 'frameLayoutView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoctorsRecyclerViewAdapter.MyViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder and any later call stops at the check above.
    this.target = null;

    target.linearLayoutOuter = null;
    target.squareImageView = null;
    target.textViewName = null;
    target.textViewDescription = null;
    target.textViewHospitalName = null;
    target.textViewAddress = null;
    target.textViewPrice = null;
    target.textViewPin = null;
    target.buttonBookOPD = null;
    target.frameLayoutView = null;
  }
}
