/*
 * Expandable adapter for order history whose groups are TestHeaderItem objects and whose children
 * are their TestItemDetails entries. The library's four create and bind callbacks delegate to
 * typed helpers that inflate the header or test-item layout and copy fields from the model into
 * the matching view holder. The casts in those callbacks assume every group is a TestHeaderItem
 * and every holder was made here.
 */
package com.jalvadex.orderhistory;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.expandable.recycler.ExpandableRecyclerViewAdapter;
import com.expandable.recycler.model.TitledGroup;
import com.expandable.recycler.viewholders.ChildViewHolder;
import com.expandable.recycler.viewholders.GroupViewHolder;
import com.jalvadex.R;
import com.jalvadex.models.order_history.test.TestHeaderItem;
import com.jalvadex.models.order_history.test.TestItemDetails;

import java.util.List;

public class OrderHistoryAdapter extends ExpandableRecyclerViewAdapter {

	public OrderHistoryAdapter(List<TestHeaderItem> itemList) {
		super(itemList);
	}

	@Override
	public GroupViewHolder onCreateGroupViewHolder(ViewGroup parentViewGroup,
			int viewType) {
		return createHeaderViewHolder(parentViewGroup, viewType);
	}

	@Override
	public void onBindChildViewHolder(ChildViewHolder childViewHolder,
			int position, TitledGroup parent, int childPosition) {
		// The cast holds because onCreateChildViewHolder always returns a TestItemViewHolder.
		bindTestItem((TestItemViewHolder) childViewHolder, position, parent, childPosition);
	}

	@Override
	public void onBindGroupViewHolder(GroupViewHolder parentViewHolder,
			int position, TitledGroup parent) {
		bindHeader((HeaderViewHolder) parentViewHolder, position, parent);
	}

	@Override
	public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup,
			int viewType) {
		return createTestItemViewHolder(childViewGroup, viewType);
	}

	public void bindTestItem(TestItemViewHolder testItemViewHolder, int position,
							 TitledGroup parent, int childPosition) {

		TestHeaderItem testHeaderItem = (TestHeaderItem)parent;
		// childPosition indexes the group's own item list, not the adapter position.
		TestItemDetails testItem = testHeaderItem.getItems().get(childPosition);

		testItemViewHolder.setTestName(testItem.getLabtest_name());
		// Parameters arrive as HTML and are reduced to plain text before the holder sets them.
		testItemViewHolder.setParameters(Html.fromHtml(testItem.getParameters()).toString());
		testItemViewHolder.setHospitalName(testItem.getHospital_name());
		testItemViewHolder.setHospitalAddress(testItem.getHospital_address());
		testItemViewHolder.setDateTime(testItem.getAppointment_date());
		testItemViewHolder.setTestFees(testItem.getLabtest_fees());
		// The quantity goes into the extra label view beside the fees.
		testItemViewHolder.setTestFeesLabelExtra(testItem.getLabtest_qty());
		// The fee label text is set again on every bind.
		testItemViewHolder.setTestFeesLabel("Test Fees: ");
	}

	public void bindHeader(HeaderViewHolder headerViewHolder, int position,
						   TitledGroup parent) {

		headerViewHolder.bindTitle(parent);
	}

	public HeaderViewHolder createHeaderViewHolder(ViewGroup parent,
												   int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_expnadable_order_history_header, parent, false);
		return new HeaderViewHolder(view);
	}

	public TestItemViewHolder createTestItemViewHolder(ViewGroup parent,
														int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_expnadable_order_history_test_item, parent, false);
		return new TestItemViewHolder(view);
	}

}
