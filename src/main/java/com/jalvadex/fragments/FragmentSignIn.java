/*
 * Runs the sign-in screen. The login button checks the mobile number and password locally, sends
 * them to the server, and routes the user by the reply. A verified mobile saves the session and
 * opens the next screen, chosen by extras on the hosting activity's intent, clearing the task
 * behind it. An unverified mobile opens the OTP screen. The forgot-password button only opens its
 * own screen.
 */
package com.jalvadex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.activities.CartActivity;
import com.jalvadex.activities.DoctorProfileActivity;
import com.jalvadex.activities.ForgotPasswordActivity;
import com.jalvadex.activities.GenerateOtpActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.api.UserApi;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.User.User;

public class FragmentSignIn extends Fragment {
    Context context;
    @BindView(R.id.buttonForgotPassword)
    Button buttonForgotPassword;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.editTextUsername)
    EditText editTextUsername;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, view);

        // The application context outlives the activity, so toasts from late replies still have a
        // context to use.
        context = getActivity().getApplicationContext();

        setupLoginButton();
        setupForgotPasswordButton();
        return view;
    }

    private void setupLoginButton() {
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs()) {
                    // The raw field text is sent, not the trimmed text that validateInputs
                    // measured.
                    UserApi.loginUser(editTextUsername.getText().toString(), editTextPassword.getText().toString(), getActivity(), new ResultCallback<User, String>() {
                        @Override
                        public void onSuccess(User data) {
                            handleLogin(data);
                        }

                        @Override
                        public void onError(String data) {
                            showError(data);
                        }

                        void showError(String data) {
                            Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
                        }

                        public void handleLogin(User data) {
                            // A reply that arrives after the user left this screen has no
                            // activity to go on from, so it is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            // The verified flag is compared ignoring case, so "YES" also counts.
                            // Any other value goes to OTP generation.
                            if (data.getMobile_verified().equalsIgnoreCase("yes")) {
                                AppUtils.saveUserSession(context, data);
                                Intent intent;
                                // Extras on the activity that hosts this fragment choose the
                                // destination. The doctor-details case also copies the doctor name
                                // and id across.
                                if (getActivity().getIntent().hasExtra("for_doctor_details_page")) {
                                    intent = new Intent(getActivity(), DoctorProfileActivity.class);
                                    intent.putExtra("doctor_name", getActivity().getIntent().getStringExtra("doctor_name"));
                                    intent.putExtra("doctor_id", getActivity().getIntent().getStringExtra("doctor_id"));
                                    intent.putExtra("direct_from_login", "1");
                                    startActivity(intent);
                                    // finishAffinity closes the sign-in activity and those below
                                    // it in the task, so Back does not return to the login screen.
                                    getActivity().finishAffinity();
                                } else if (getActivity().getIntent().hasExtra("for_book_test_page")) {
                                    intent = new Intent(getActivity(), CartActivity.class);
                                    intent.putExtra("direct_from_login", "1");
                                    startActivity(intent);
                                    getActivity().finishAffinity();
                                } else {
                                    intent = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent);
                                    getActivity().finishAffinity();
                                }
                            } else {
                                // This branch leaves the sign-in screen open underneath and saves
                                // no session.
                                Intent intent = new Intent(getActivity(), GenerateOtpActivity.class);
                                intent.putExtra("mobile_no", editTextUsername.getText().toString());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the password-recovery screen without closing this one.
     */
    private void setupForgotPasswordButton() {
        buttonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Both checks run, so each field can show its error. The mobile must be exactly 10 characters
     * after trimming, so " 9876543210 " passes but a 9-digit number fails. An empty or blank
     * password makes the result false.
     */
    public boolean validateInputs() {
        boolean result = true;
        if (editTextUsername.getText().toString().trim().length() != 10) {
            editTextUsername.setError("Please enter valid mobile!");
            result = false;
        }
        if (editTextPassword.getText().toString().trim().length() == 0) {
            editTextPassword.setError("Please enter password!");
            return false;
        }
        return result;
    }
}
