/*
 * Finds the outer layout, the round city icon and the city name of a popular-city cell by id under
 * the source view, stores them in the cell's ViewHolder, and sets them to null again on unbind. A
 * cell layout missing any of the three ids fails when the binding is built.
 */
package com.jalvadex.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpandableGridHomeSquareBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpandableGridHomeSquareBannerAdapter.ViewHolder target;

  public ExpandableGridHomeSquareBannerAdapter$ViewHolder_ViewBinding(ExpandableGridHomeSquareBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The icon must be a CircleImageView; a view of another class under that id throws here.
    target.linearLayoutOuter = Utils.findRequiredViewAsType(source, R.id.linearLayoutOuter, "field 'linearLayoutOuter'", LinearLayout.class);
    target.imageViewCityIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCityIcon, "field 'imageViewCityIcon'", CircleImageView.class);
    target.textViewCityName = Utils.findRequiredViewAsType(source, R.id.textViewCityName, "field 'textViewCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableGridHomeSquareBannerAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutOuter = null;
    target.imageViewCityIcon = null;
    target.textViewCityName = null;
  }
}
