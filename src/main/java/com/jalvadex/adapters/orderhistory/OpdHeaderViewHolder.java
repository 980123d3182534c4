/*
 * Holds a group header row: bindTitle writes the group title, and the expand and collapse
 * overrides swap the arrow icon, up while the group is open and down while it is shut.
 */
package com.jalvadex.adapters.orderhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.expandable.recycler.viewholders.GroupViewHolder;
import com.jalvadex.R;

public class OpdHeaderViewHolder extends GroupViewHolder {

	private TextView titleView;
	private ImageView arrowView;

	public OpdHeaderViewHolder(View itemView) {
		super(itemView);
		// Both views are looked up once here and reused on every rebind.
		titleView = (TextView) itemView.findViewById(R.id.list_item_genre_name);
		arrowView = (ImageView) itemView.findViewById(R.id.list_item_genre_arrow);
	}

	public void bindTitle(String title) {
		titleView.setText(title);
	}

	@Override
	public void expand() {
		arrowView.setImageResource(R.drawable.ic_keyboard_arrow_up);
	}

	@Override
	public void collapse() {
		arrowView.setImageResource(R.drawable.ic_keyboard_arrow_down);
	}
}
