/*
 * Starts password recovery by asking the server for an OTP sent to a mobile number. The done
 * button checks that the trimmed number is exactly 10 characters. It then shows a progress dialog
 * and calls UserApi.requestOtp. Either reply closes the dialog. On success OtpMatchActivity opens
 * with the "for_which_work" extra set to "forgotPassword" and the number the user typed, and this
 * screen stays on the stack beneath it. On error only a toast is shown.
 */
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
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.utils.CommonUtils;
import com.jalvadex.api.UserApi;
import com.jalvadex.interfaces.ResultCallback;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editTextMobile)
    EditText editTextMobile;

    @BindView(R.id.buttonDone)
    Button buttonDone;

    /**
     * The application context, used for toasts shown from the asynchronous reply.
     */
    private Context appContext;

    /**
     * This function use to binding listener to done button
     */
    private void bindDoneListener() {

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //if the mobile field is valid
                if (validateMobile()) {

                    //show progress dialog
                    final Dialog dialog = CommonUtils.createProgressDialog(ForgotPasswordActivity.this);
                    // The dialog is dismissed in both callbacks. If a callback is skipped, the
                    // dialog stays on screen.
                    dialog.show();

                    UserApi.requestOtp(editTextMobile.getText().toString(), ForgotPasswordActivity.this, new ResultCallback<String, String>() {


                        @Override
                        public void onSuccess(String result) {
                            dialog.dismiss();
                            // OtpMatchActivity reads the "for_which_work" extra to know which flow
                            // it is finishing. The number is read from the field again and sent
                            // untrimmed, exactly as typed.
                            Intent in = new Intent(ForgotPasswordActivity.this, OtpMatchActivity.class);
                            in.putExtra("for_which_work", "forgotPassword");
                            in.putExtra("mobile_number", editTextMobile.getText().toString());
                            startActivity(in);

                        }

                        @Override
                        public void onError(String error) {
                            dialog.dismiss();
                            Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                        }

                    });

                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * This function use to validating mobile field
     *
     * @return if input is valid then return true otherwise return false
     */
    public boolean validateMobile() {

        boolean valid = true;

        // The length must be exactly 10 after trimming, so "12345" and "98765 43210" (11) both
        // fail. Only the length is checked, not whether the characters are digits.
        if (editTextMobile.getText().toString().trim().length() != 10) {
            editTextMobile.setError("Enter Valid Mobile!");
            valid = false;
        }
        return valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        appContext = getApplicationContext();

        //bind views to ButterKnife
        ButterKnife.bind(this);

        // The toolbar can only be used after ButterKnife.bind. getSupportActionBar() only returns
        // it after setSupportActionBar.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Forgot Password");

        //bind done button
        bindDoneListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the menu is empty and only the back arrow shows.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The back arrow closes the screen. It cancels nothing, so a request already sent still
        // runs and its callback still fires.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
