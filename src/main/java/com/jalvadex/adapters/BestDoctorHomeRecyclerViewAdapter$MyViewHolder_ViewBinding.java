/*
 * Fills the five view fields of a BestDoctorHomeRecyclerViewAdapter.MyViewHolder from its row view
 * and empties them in unbind. The holder's constructor reaches this class through
 * ButterKnife.bind, so every field is set before bindHolder reads it. The stored target acts as a
 * guard: unbind clears it before the fields, and a repeat call throws IllegalStateException.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;
import com.jalvadex.classes.SquareImageView;

public class BestDoctorHomeRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BestDoctorHomeRecyclerViewAdapter.MyViewHolder target;

  public BestDoctorHomeRecyclerViewAdapter$MyViewHolder_ViewBinding(BestDoctorHomeRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.linearLayoutOuter = Utils.findRequiredViewAsType(source, R.id.linearLayoutOuter, "field 'linearLayoutOuter'", LinearLayout.class);
    // The image is looked up as the app's SquareImageView class, which matches the holder field's
    // type; a row whose view under this id is another class fails here.
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.textViewDoctorName = Utils.findRequiredViewAsType(source, R.id.textViewDoctorName, "field 'textViewDoctorName'", TextView.class);
    target.textViewDoctorDescription = Utils.findRequiredViewAsType(source, R.id.textViewDoctorDescription, "field 'textViewDoctorDescription'", TextView.class);
    target.buttonBookNow = Utils.findRequiredViewAsType(source, R.id.buttonBookNow, "field 'buttonBookNow'", Button.class);
  }

  @Override
  public void unbind() {
    BestDoctorHomeRecyclerViewAdapter.MyViewHolder target = this.target;
    // Reaching this line with null means the bindings were cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutOuter = null;
    target.squareImageView = null;
    target.textViewDoctorName = null;
    target.textViewDoctorDescription = null;
    target.buttonBookNow = null;
  }
}
