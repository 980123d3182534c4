package com.jalvadex.orderhistory;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.f.a.b_2;
import com.jalvadex.R;
import com.jalvadex.models.order_history.test.TestHeaderItem;
import com.jalvadex.models.order_history.test.TestItemDetails;

import java.util.List;

public class OrderHistoryAdapter extends b_2 {

	public OrderHistoryAdapter(List itemList) {
		super(itemList);
	}

	@Override
	public com.f.a.c.b a(ViewGroup parentViewGroup,
			int viewType) {
		return createHeaderViewHolder(parentViewGroup, viewType);
	}

	@Override
	public void a(com.f.a.c.a_2 childViewHolder,
			int position, com.f.a.b.a_2 parent, int childPosition) {
		bindTestItem((TestItemViewHolder) childViewHolder, position, parent, childPosition);
	}

	@Override
	public void a(com.f.a.c.b parentViewHolder,
			int position, com.f.a.b.a_2 parent) {
		bindHeader((HeaderViewHolder) parentViewHolder, position, parent);
	}

	@Override
	public com.f.a.c.a_2 d(ViewGroup childViewGroup,
			int viewType) {
		return createTestItemViewHolder(childViewGroup, viewType);
	}

	public void bindTestItem(TestItemViewHolder testItemViewHolder, int position,
							 com.f.a.b.a_2 parent, int childPosition) {

		TestHeaderItem testHeaderItem = (TestHeaderItem)parent;
		TestItemDetails testItem = testHeaderItem.getItems().get(childPosition);

		testItemViewHolder.setTestName(testItem.getLabtest_name());
		testItemViewHolder.setParameters(Html.fromHtml(testItem.getParameters().toString()).toString());
		testItemViewHolder.setHospitalName(testItem.getHospital_name());
		testItemViewHolder.setHospitalAddress(testItem.getHospital_address());
		testItemViewHolder.setDateTime(testItem.getAppointment_date());
		testItemViewHolder.setTestFees(testItem.getLabtest_fees());
		testItemViewHolder.setTestFeesLabelExtra(testItem.getLabtest_qty());
		testItemViewHolder.setTestFeesLabel("Test Fees: ");
	}

	public void bindHeader(HeaderViewHolder headerViewHolder, int position,
						   com.f.a.b.a_2 parent) {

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
