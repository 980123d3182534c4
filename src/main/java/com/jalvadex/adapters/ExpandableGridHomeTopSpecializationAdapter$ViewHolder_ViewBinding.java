/*
 * Finds the outer layout, the square image and the specialization name of a grid cell by id under
 * the source view, stores them in the cell's ViewHolder, and sets them to null on unbind. The
 * constructor throws when any of the three ids is missing from the layout or names a view of the
 * wrong class.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;
import com.jalvadex.classes.SquareImageView;

public class ExpandableGridHomeTopSpecializationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpandableGridHomeTopSpecializationAdapter.ViewHolder target;

  public ExpandableGridHomeTopSpecializationAdapter$ViewHolder_ViewBinding(ExpandableGridHomeTopSpecializationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised if this lookup fails.
    target.linearLayoutOuter = Utils.findRequiredViewAsType(source, R.id.linearLayoutOuter, "field 'linearLayoutOuter'", LinearLayout.class);
    target.squareImageView = Utils.findRequiredViewAsType(source, R.id.squareImageView, "field 'squareImageView'", SquareImageView.class);
    target.textViewSpecializationName = Utils.findRequiredViewAsType(source, R.id.textViewSpecializationName, "field 'textViewSpecializationName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableGridHomeTopSpecializationAdapter.ViewHolder target = this.target;
    // Calling unbind again finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutOuter = null;
    target.squareImageView = null;
    target.textViewSpecializationName = null;
  }
}
