/*
 * Group row of the order-history list: shows a group title and animates an arrow between two
 * orientations as the library calls collapse and expand.
 */
package com.jalvadex.orderhistory;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.expandable.recycler.model.TitledGroup;
import com.expandable.recycler.viewholders.GroupViewHolder;
import com.jalvadex.R;
import com.jalvadex.models.order_history.test.TestHeaderItem;

public class HeaderViewHolder extends GroupViewHolder {

	private TextView titleView;
	private ImageView arrowView;

	public HeaderViewHolder(View itemView) {
		super(itemView);

		titleView = (TextView) itemView
				.findViewById(R.id.list_item_genre_name);
		arrowView = (ImageView) itemView
				.findViewById(R.id.list_item_genre_arrow);
	}

	private void rotateArrowToCollapsed() {
		// Turns from 360 to 180 degrees about the arrow's centre over 300 ms; fillAfter holds the
		// end angle after the animation finishes.
		RotateAnimation rotate = new RotateAnimation(360, 180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setFillAfter(true);
		arrowView.setAnimation(rotate);
	}

	private void rotateArrowToExpanded() {
		// The reverse turn, from 180 back to 360 degrees.
		RotateAnimation rotate = new RotateAnimation(180, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setFillAfter(true);
		arrowView.setAnimation(rotate);
	}

	public void bindTitle(TitledGroup parent) {
		// Only TestHeaderItem groups set the title; for any other group the previous text stays.
		if (parent instanceof TestHeaderItem) {
			titleView.setText(parent.getTitle());
		}
	}

	@Override
	public void collapse() {
		rotateArrowToCollapsed();
	}

	@Override
	public void expand() {
		rotateArrowToExpanded();
	}

}
