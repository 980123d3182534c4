/*
 * Attaches the eleven view fields of CartsRecyclerViewAdapter.MyViewHolder to views found by id in
 * a cart row, and nulls them in unbind. The holder's constructor reaches this class through
 * ButterKnife.bind. As a result, the text views, price labels, remove button and quantity arrows
 * are all set before bindHolder reads them. The stored target doubles as a guard: unbind clears it
 * first, and a second unbind throws IllegalStateException.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;
import com.jalvadex.classes.SquareImageView;

public class CartsRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartsRecyclerViewAdapter.MyViewHolder target;

  public CartsRecyclerViewAdapter$MyViewHolder_ViewBinding(CartsRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed. A row layout that lacks one of these ids, or holds a
    // view of another class under it, fails while the holder is built, and the message names the
    // field.
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewHospitalName = Utils.findRequiredViewAsType(source, R.id.textViewHospitalName, "field 'textViewHospitalName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textViewDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountedPrice, "field 'textViewDiscountedPrice'", TextView.class);
    target.buttonRemove = Utils.findRequiredViewAsType(source, R.id.buttonRemove, "field 'buttonRemove'", Button.class);
    // The quantity controls are plain ImageViews; the adapter gives them click listeners that step
    // the count up or down.
    target.imageViewDecreaseQuantity = Utils.findRequiredViewAsType(source, R.id.imageViewDecreaseQuantity, "field 'imageViewDecreaseQuantity'", ImageView.class);
    target.imageViewIncreaseQuantity = Utils.findRequiredViewAsType(source, R.id.imageViewIncreaseQuantity, "field 'imageViewIncreaseQuantity'", ImageView.class);
    target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textViewQuantity, "field 'textViewQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    CartsRecyclerViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call stops at the guard above.
    this.target = null;

    target.squareImageView = null;
    target.textViewName = null;
    target.textViewDescription = null;
    target.textViewHospitalName = null;
    target.textViewAddress = null;
    target.textViewPrice = null;
    target.textViewDiscountedPrice = null;
    target.buttonRemove = null;
    target.imageViewDecreaseQuantity = null;
    target.imageViewIncreaseQuantity = null;
    target.textViewQuantity = null;
  }
}
