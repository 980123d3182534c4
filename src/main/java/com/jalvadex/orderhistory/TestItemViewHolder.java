/*
 * Child row of the order-history list that looks up its eight text views once and exposes one
 * setter per field, so the adapter can fill a recycled row. Each setter replaces only the text of
 * its own view; setParameters alone parses its argument as HTML.
 */
package com.jalvadex.orderhistory;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.expandable.recycler.viewholders.ChildViewHolder;
import com.jalvadex.R;

public class TestItemViewHolder extends ChildViewHolder {

	private TextView testNameView;
	private TextView parametersView;
	private TextView hospitalNameView;
	private TextView hospitalAddressView;
	private TextView dateTimeView;
	private TextView testFeesView;
	private TextView testFeesLabelView;
	private TextView testFeesLabelExtraView;

	public TestItemViewHolder(View itemView) {
		super(itemView);

		// Views are found once at construction, so binding does no lookups. These ids must exist
		// in the test-item layout, or the setters fail on null.
		testNameView = (TextView)itemView.findViewById(R.id.textViewTestName);
		parametersView = (TextView)itemView.findViewById(R.id.textViewParameters);
		hospitalNameView = (TextView)itemView.findViewById(R.id.textViewHospitalName);
		hospitalAddressView = (TextView)itemView.findViewById(R.id.textViewHospitalAddress);
		dateTimeView = (TextView)itemView.findViewById(R.id.textViewDateTime);
		testFeesView = (TextView)itemView.findViewById(R.id.textViewTestFees);
		testFeesLabelView = (TextView)itemView.findViewById(R.id.textViewTestFeesText);
		testFeesLabelExtraView = (TextView)itemView.findViewById(R.id.textViewTestFeesTextExtra);
	}

	public void setTestName(String testName) {
		testNameView.setText(testName);
	}

	public void setParameters(String parameters) {
		// Html.fromHtml renders tags such as bold or line breaks as styled text.
		parametersView.setText(Html.fromHtml(parameters));
	}

	public void setHospitalName(String hospitalName) {
		hospitalNameView.setText(hospitalName);
	}

	public void setHospitalAddress(String hospitalAddress) {
		hospitalAddressView.setText(hospitalAddress);
	}

	public void setDateTime(String dateTime) {
		dateTimeView.setText(dateTime);
	}

	public void setTestFees(String fees) {
		testFeesView.setText(fees);
	}

	public void setTestFeesLabel(String label) {
		testFeesLabelView.setText(label);
	}

	public void setTestFeesLabelExtra(String label) {
		testFeesLabelExtraView.setText(label);
	}
}
