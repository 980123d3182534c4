/*
 * Shows the transaction status passed in the transStatus intent extra on a single text view.
 */
package com.jalvadex.cc_avenue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.jalvadex.R;

public class StatusActivity extends AppCompatActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, or the status view lookup below returns null.
		setContentView(R.layout.activity_status);
		((TextView) findViewById(R.id.textViewStatus)).setText(getIntent().getStringExtra("transStatus"));
	}

}
