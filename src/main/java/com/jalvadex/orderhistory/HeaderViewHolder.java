package com.jalvadex.orderhistory;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.models.order_history.test.TestHeaderItem;

public class HeaderViewHolder extends com.f.a.c.b {

	private TextView genreNameView;
	private ImageView arrowView;

	public HeaderViewHolder(View itemView) {
		super(itemView);

		genreNameView = (TextView) itemView
				.findViewById(R.id.list_item_genre_name);
		arrowView = (ImageView) itemView
				.findViewById(R.id.list_item_genre_arrow);
	}

	private void rotateArrowToCollapsed() {
		RotateAnimation rotate = new RotateAnimation(360, 180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setFillAfter(true);
		arrowView.setAnimation(rotate);
	}

	private void rotateArrowToExpanded() {
		RotateAnimation rotate = new RotateAnimation(180, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setFillAfter(true);
		arrowView.setAnimation(rotate);
	}

	public void bindTitle(com.f.a.b.a_2 parent) {
		if (parent instanceof TestHeaderItem) {
			genreNameView.setText(parent.getTitle());
		}
	}

	@Override
	public void y() {
		rotateArrowToCollapsed();
	}

	@Override
	public void z() {
		rotateArrowToExpanded();
	}

}
