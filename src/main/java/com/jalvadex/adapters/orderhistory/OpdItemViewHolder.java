/*
 * Shows one appointment's details in a child row: the constructor finds the seven TextViews once,
 * and bind copies seven OPDItemDetails strings into them each time the row is reused for another
 * item.
 */
package com.jalvadex.adapters.orderhistory;

import android.view.View;
import android.widget.TextView;

import com.expandable.recycler.viewholders.ChildViewHolder;
import com.jalvadex.R;
import com.jalvadex.models.order_history.opd.OPDItemDetails;

public class OpdItemViewHolder extends ChildViewHolder {

	private TextView doctorNameView;
	private TextView educationsView;
	private TextView practiceNoView;
	private TextView hospitalNameView;
	private TextView hospitalAddressView;
	private TextView dateTimeView;
	private TextView feesView;

	public OpdItemViewHolder(View itemView) {
		super(itemView);
		doctorNameView = (TextView) itemView.findViewById(R.id.textViewDoctorName);
		educationsView = (TextView) itemView.findViewById(R.id.textViewEducations);
		practiceNoView = (TextView) itemView.findViewById(R.id.textViewPracticeNo);
		hospitalNameView = (TextView) itemView.findViewById(R.id.textViewHospitalName);
		hospitalAddressView = (TextView) itemView.findViewById(R.id.textViewHospitalAddress);
		dateTimeView = (TextView) itemView.findViewById(R.id.textViewDateTime);
		feesView = (TextView) itemView.findViewById(R.id.textViewConsultationFees);
	}

	/**
	 * The appointment id and title are not shown here; the title sits on the group header. Values
	 * are set as received, so the date and fees keep the server's text format.
	 */
	public void bind(OPDItemDetails item) {
		doctorNameView.setText(item.getDoctor_name());
		educationsView.setText(item.getEducations());
		practiceNoView.setText(item.getPractice_no());
		hospitalNameView.setText(item.getHospital_name());
		hospitalAddressView.setText(item.getHospital_address());
		dateTimeView.setText(item.getAppointment_date());
		feesView.setText(item.getConsultation_fees());
	}
}
