/*
 * Lets the user enter a one-time code after sign-up or after a forgotten-password request; the
 * case is chosen by the for_which_work intent extra. onCreate binds the views, sets up the
 * toolbar, wires the next button and reads the extras, then shows the password fields only for
 * forgotPassword. A click validates the input, shows a progress dialog and calls UserApi. On
 * success, the register path saves the returned user and opens MainActivity, while the reset path
 * opens LoginActivity; both clear the task's back stack. On failure, the dialog closes and the
 * error is shown in a toast. The register path reads the sign-up details from the ApplicationClass
 * instance, so they must be stored there first.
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
import com.jalvadex.classes.ApplicationClass;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.User.User;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OtpMatchActivity extends AppCompatActivity {

    @BindView(R.id.buttonNext)
    Button buttonNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextOtpNumber)
    EditText editTextOtpNumber;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;
    /**
     * Application context used for the session save, the app and device lookups and the toasts, so
     * none of these hold on to this activity.
     */
    private Context context;
    /**
     * Read from the intent in onCreate and compared case-insensitively with "register" and
     * "forgotPassword". For any other value the next button does nothing.
     */
    String workType;
    /**
     * Sent as mobile_no when registering and as the account number when resetting the password.
     */
    String mobileNumber;

    /**
     * The listener reads workType only at click time, so onCreate can assign workType after this
     * call; no click can arrive before onCreate returns.
     */
    private void setupNextButton() {
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(workType.equalsIgnoreCase("register")) {
                    if(isOtpValid()) {
                        String otpNumber = editTextOtpNumber.getText().toString();
                        ApplicationClass applicationClass = (ApplicationClass) getApplicationContext();
                        Map<String,String> registerParams = new HashMap<>();
                        // The app version and the Android id are sent with the registration to
                        // identify the install.
                        registerParams.put("app_version", AppUtils.getAppVersionName(context));
                        registerParams.put("device_unique_id", AppUtils.getAndroidId(context));
                        // The sign-up details FragmentSignUp kept on ApplicationClass.
                        registerParams.put("first_name", applicationClass.getFirstName());
                        registerParams.put("last_name", applicationClass.getLastName());
                        registerParams.put("mobile", applicationClass.getMobile());
                        registerParams.put("email", applicationClass.getEmail());
                        registerParams.put("password", applicationClass.getPassword());
                        // mobile, taken from ApplicationClass, and mobile_no, taken from the
                        // intent, are sent as separate keys.
                        registerParams.put("mobile_no", mobileNumber);
                        registerParams.put("otp", otpNumber);
                        // The dialog is dismissed in both callbacks, so it never stays on screen
                        // after the request ends.
                        Dialog progress = CommonUtils.createProgressDialog(OtpMatchActivity.this);
                        progress.show();
                        UserApi.fetchUserDetails(registerParams, OtpMatchActivity.this, new ResultCallback<User, String>() {
                            @Override
                            public void onSuccess(User result) {
                                progress.dismiss();
                                // The session is saved before MainActivity starts, so that screen
                                // can read the logged-in user.
                                AppUtils.saveUserSession(context, result);
                                Intent intent = new Intent(OtpMatchActivity.this, MainActivity.class);
                                startActivity(intent);
                                finishAffinity();
                            }

                            @Override
                            public void onError(String error) {
                                progress.dismiss();
                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else if(workType.equalsIgnoreCase("forgotPassword")) {
                    // This path checks only the passwords; the length of the code is not checked
                    // here.
                    if(isPasswordMatchValid()) {
                        String otpNumber = editTextOtpNumber.getText().toString();
                        Dialog progress = CommonUtils.createProgressDialog(OtpMatchActivity.this);
                        progress.show();


                        UserApi.resetPassword(mobileNumber,otpNumber,editTextPassword.getText().toString(),OtpMatchActivity.this, new ResultCallback<String, String>() {
                            @Override
                            public void onSuccess(String result) {
                                progress.dismiss();
                                // The text returned by the server on success is shown as the
                                // toast.
                                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(OtpMatchActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finishAffinity();
                            }

                            @Override
                            public void onError(String error) {
                                progress.dismiss();
                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only the length is checked: exactly 6 characters pass, while "12345" and "1234567" both
     * fail. The content of the code is not checked here.
     */
    private boolean isOtpValid() {
        boolean isValid = true;
        String otpNumber = editTextOtpNumber.getText().toString();
        if (otpNumber.length() != 6) {
            isValid = false;
            editTextOtpNumber.setError("Min 6 digit!");
        }
        return isValid;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Both checks always run. The length check uses the trimmed password, so "  abc1234 " counts
     * as 7 characters and fails. The match check compares the untrimmed texts exactly, including
     * case. Both errors are set on the password field, so when both checks fail the second message
     * replaces the first.
     */
    public boolean isPasswordMatchValid() {
        boolean isValid = true;
        if(editTextPassword.getText().toString().trim().length() < 8) {
            isValid = false;
            editTextPassword.setError("Must be at least 8 characters!");
        }
        String confirmPassword = editTextConfirmPassword.getText().toString();
        if(!confirmPassword.equals(editTextPassword.getText().toString())) {
            isValid = false;
            editTextPassword.setError("Password and Confirm password should same!");
        }
        return isValid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_otp);
        context = getApplicationContext();
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Fill OTP");
        setupNextButton();
        // If this extra is missing, workType is null and the equalsIgnoreCase call below throws.
        workType = getIntent().getStringExtra("for_which_work");
        mobileNumber = getIntent().getStringExtra("mobile_number");
        // equalsIgnoreCase means that "Register" or "REGISTER" also select this branch.
        if(workType.equalsIgnoreCase("register")) {
            editTextPassword.setVisibility(View.GONE);
            editTextConfirmPassword.setVisibility(View.GONE);
            buttonNext.setText("Done");
        } else if(workType.equalsIgnoreCase("forgotPassword")) {
            editTextPassword.setVisibility(View.VISIBLE);
            editTextConfirmPassword.setVisibility(View.VISIBLE);
            buttonNext.setText("Update Password");
        }
    }

    /**
     * Returns true without adding any items, so no options menu items are shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; it only finishes this
        // activity and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
