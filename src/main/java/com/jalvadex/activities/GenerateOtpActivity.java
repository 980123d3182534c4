package com.jalvadex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.api.UserApi;
import com.jalvadex.classes.ApplicationClass;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.utils.CommonUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the mobile number to verify ("mobile_no" extra), asks the server for an OTP and opens
 * OtpMatchActivity in register mode. Unless it comes from a sign-up ("for_registration" is "1"),
 * the sign-up details kept on ApplicationClass are cleared, so register_otp carries none.
 */
public class GenerateOtpActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewMobile)
    TextView textViewMobile;

    @BindView(R.id.buttonGenerateOtp)
    Button buttonGenerateOtp;

    private Context appContext;
    String mobileNumber;

    private void bindGenerateListener() {
        buttonGenerateOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = CommonUtils.createProgressDialog(GenerateOtpActivity.this);
                dialog.show();

                UserApi.requestOtp(mobileNumber, GenerateOtpActivity.this, new ResultCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        dialog.dismiss();
                        Toast.makeText(appContext, result, Toast.LENGTH_SHORT).show();
                        Intent in = new Intent(GenerateOtpActivity.this, OtpMatchActivity.class);
                        in.putExtra("for_which_work", "register");
                        in.putExtra("mobile_number", mobileNumber);
                        startActivity(in);
                    }

                    @Override
                    public void onError(String error) {
                        dialog.dismiss();
                        Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_otp);
        appContext = getApplicationContext();
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Verify Mobile");

        mobileNumber = getIntent().getStringExtra("mobile_no");
        textViewMobile.setText(mobileNumber);
        if (!"1".equals(getIntent().getStringExtra("for_registration"))) {
            ApplicationClass app = (ApplicationClass) appContext;
            app.setFirstName("");
            app.setLastName("");
            app.setMobile("");
            app.setEmail("");
            app.setPassword("");
        }
        bindGenerateListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
