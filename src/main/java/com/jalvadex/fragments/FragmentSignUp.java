/*
 * Runs the registration screen. The sign-up button validates the form, copies the entries into the
 * shared application object, and sends them to the server. On success it opens the OTP screen with
 * the mobile number and a registration marker. The other button switches the hosting activity's
 * pager back to its first page. The application object is assigned in onCreateView after the
 * listeners are set, but before any click can use it.
 */
package com.jalvadex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.activities.GenerateOtpActivity;
import com.jalvadex.api.UserApi;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.ApplicationClass;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.User.User;
import com.jalvadex.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentSignUp extends Fragment {
    Context context;
    /**
     * Shared application object that holds the entered sign-up values between the click and the
     * request.
     */
    ApplicationClass app;
    @BindView(R.id.buttonAlreadyUser)
    Button buttonAlreadyUser;
    @BindView(R.id.buttonSignUp)
    Button buttonSignUp;
    @BindView(R.id.checkBoxTermAndCondition)
    CheckBox checkBoxTermAndCondition;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextMobile)
    EditText editTextMobile;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);
        this.context = getActivity().getApplicationContext();
        setupSignUpButton();
        setupAlreadyUserButton();
        // The cast fails unless the application object is an ApplicationClass.
        this.app = (ApplicationClass) getActivity().getApplicationContext();
        return view;
    }

    private void setupSignUpButton() {
        this.buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FragmentSignUp.this.validateInputs()) {
                    // Entries are stored untrimmed on the application object and then read back
                    // from it to build the request, even though validateInputs measured trimmed
                    // lengths.
                    FragmentSignUp.this.app.setFirstName(FragmentSignUp.this.editTextFirstName.getText().toString());
                    FragmentSignUp.this.app.setLastName(FragmentSignUp.this.editTextLastName.getText().toString());
                    FragmentSignUp.this.app.setMobile(FragmentSignUp.this.editTextMobile.getText().toString());
                    FragmentSignUp.this.app.setEmail(FragmentSignUp.this.editTextEmail.getText().toString());
                    FragmentSignUp.this.app.setPassword(FragmentSignUp.this.editTextPassword.getText().toString());
                    Map<String, String> params = new HashMap<>();
                    params.put("app_version", AppUtils.getAppVersionName(FragmentSignUp.this.context));
                    params.put("device_unique_id", AppUtils.getAndroidId(FragmentSignUp.this.context));
                    params.put("first_name", FragmentSignUp.this.app.getFirstName());
                    params.put("last_name", FragmentSignUp.this.app.getLastName());
                    params.put("mobile", FragmentSignUp.this.app.getMobile());
                    params.put("email", FragmentSignUp.this.app.getEmail());
                    params.put("password", FragmentSignUp.this.app.getPassword());
                    UserApi.registerUser(params, FragmentSignUp.this.getActivity(), new ResultCallback<User, String>() {
                        @Override
                        public void onSuccess(User data) {
                            onSignUpSuccess(data);
                        }

                        @Override
                        public void onError(String data) {
                            showError(data);
                        }

                        public void showError(String data) {
                            Toast.makeText(FragmentSignUp.this.context, data, Toast.LENGTH_SHORT).show();
                        }

                        public void onSignUpSuccess(User data) {
                            // A reply that arrives after the user left this screen has no
                            // activity to go on from, so it is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            Intent intent = new Intent(FragmentSignUp.this.getActivity(), GenerateOtpActivity.class);
                            intent.putExtra("mobile_no", FragmentSignUp.this.editTextMobile.getText().toString());
                            // The marker tells the OTP screen this is a registration, unlike the
                            // sign-in path, which sends only the mobile number.
                            intent.putExtra("for_registration", "1");
                            FragmentSignUp.this.startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    private void setupAlreadyUserButton() {
        // Looks up the pager in the hosting activity and moves it to its first page. The cast and
        // call fail if the host has no ViewPager under that id.
        this.buttonAlreadyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewPager) FragmentSignUp.this.getActivity().findViewById(R.id.view_pager)).setCurrentItem(0);
            }
        });
    }

    /**
     * Every field check runs, so all errors show at once. The checkbox is checked last and can
     * force false on its own, with a toast.
     */
    public boolean validateInputs() {
        boolean result = true;
        if (this.editTextFirstName.getText().toString().trim().length() == 0) {
            this.editTextFirstName.setError("Required!");
            result = false;
        }
        if (this.editTextLastName.getText().toString().trim().length() == 0) {
            this.editTextLastName.setError("Required!");
            result = false;
        }
        // Email is optional: an empty field passes, but any text must pass
        // CommonUtils.isValidEmail. Unlike the other fields it is not trimmed, so a lone space is
        // checked as an email.
        if (this.editTextEmail.getText().toString().length() != 0 && !CommonUtils.isValidEmail(this.editTextEmail.getText().toString())) {
            this.editTextEmail.setError("Not a valid email!");
            result = false;
        }
        // Mobile and password use minimum lengths after trimming, 10 and 8 characters. So a
        // 12-character mobile passes here, while sign-in would reject it.
        if (this.editTextMobile.getText().toString().trim().length() < 10) {
            this.editTextMobile.setError("Must be at least 10 digit!");
            result = false;
        }
        if (this.editTextPassword.getText().toString().trim().length() < 8) {
            this.editTextPassword.setError("Must be at least 8 characters!");
            result = false;
        }
        // With the box ticked, the accumulated result is returned. Otherwise the box shows an
        // error and a toast explains, whatever the other fields hold.
        if (this.checkBoxTermAndCondition.isChecked()) {
            return result;
        }
        this.checkBoxTermAndCondition.setError("Required");
        Toast.makeText(this.context, "Please check term and condition check box!", Toast.LENGTH_SHORT).show();
        return false;
    }
}
