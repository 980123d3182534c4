/*
 * Feeds an expandable RecyclerView with appointment groups: each OPDHeaderItem becomes a header
 * row and each of its OPDItemDetails a child row below it. The library asks for holders through
 * the two create methods, which inflate one layout for each row kind, and then calls the bind
 * methods. Child binding looks the detail up by childPosition in the parent group's list, while
 * header binding only sets the title.
 */
package com.jalvadex.adapters.orderhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.expandable.recycler.ExpandableRecyclerViewAdapter;
import com.expandable.recycler.model.TitledGroup;
import com.expandable.recycler.viewholders.ChildViewHolder;
import com.expandable.recycler.viewholders.GroupViewHolder;
import com.jalvadex.R;
import com.jalvadex.models.order_history.opd.OPDHeaderItem;
import com.jalvadex.models.order_history.opd.OPDItemDetails;

import java.util.List;

/**
 * OPD twin of orderhistory.OrderHistoryAdapter: a header row per appointment that unfolds its
 * details.
 */
public class OpdExpandableAdapter extends ExpandableRecyclerViewAdapter {

	public OpdExpandableAdapter(List<OPDHeaderItem> itemList) {
		super(itemList);
	}

	@Override
	public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_expnadable_order_history_header, parent, false);
		return new OpdHeaderViewHolder(view);
	}

	@Override
	public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_expnadable_order_history_opd_item, parent, false);
		return new OpdItemViewHolder(view);
	}

	@Override
	public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position,
			TitledGroup parent, int childPosition) {
		// The cast holds because the constructor only accepts OPDHeaderItem groups; childPosition
		// indexes that group's list, so with OrderHistoryApi's one-detail groups it is always 0.
		OPDItemDetails item = ((OPDHeaderItem) parent).getItems().get(childPosition);
		((OpdItemViewHolder) childViewHolder).bind(item);
	}

	@Override
	public void onBindGroupViewHolder(GroupViewHolder groupViewHolder, int position,
			TitledGroup parent) {
		((OpdHeaderViewHolder) groupViewHolder).bindTitle(parent.getTitle());
	}
}
