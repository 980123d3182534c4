/*
 * Connects the four view fields of DoctorArticlesHomeRecyclerViewAdapter.MyViewHolder to views in
 * an article row, and nulls them on unbind, which throws if called twice. The holder's constructor
 * triggers it through ButterKnife.bind.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class DoctorArticlesHomeRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DoctorArticlesHomeRecyclerViewAdapter.MyViewHolder target;

  public DoctorArticlesHomeRecyclerViewAdapter$MyViewHolder_ViewBinding(DoctorArticlesHomeRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The image is found here as a plain ImageView, so the view under this id only has to be an
    // ImageView or a subclass of it.
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", ImageView.class);
    target.textViewArticleDescription = Utils.findRequiredViewAsType(source, R.id.textViewArticleDescription, "field 'textViewArticleDescription'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.linearLayoutOuter = Utils.findRequiredViewAsType(source, R.id.linearLayoutOuter, "field 'linearLayoutOuter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorArticlesHomeRecyclerViewAdapter.MyViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareImageView = null;
    target.textViewArticleDescription = null;
    target.textViewDate = null;
    target.linearLayoutOuter = null;
  }
}
