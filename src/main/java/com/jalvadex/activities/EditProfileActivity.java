package com.jalvadex.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.api.UserApi;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.User.User;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Loads the signed-in user's profile into the form and sends the edited form back; the saved
 * user is replaced by the server's reply.
 */
public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextMiddleName)
    EditText editTextMiddleName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextDateOfBirth)
    EditText editTextDateOfBirth;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextMobile)
    EditText editTextMobile;
    @BindView(R.id.editTextAddressLine1)
    EditText editTextAddressLine1;
    @BindView(R.id.editTextAddressLine2)
    EditText editTextAddressLine2;
    @BindView(R.id.editTextCity)
    EditText editTextCity;
    @BindView(R.id.editTextState)
    EditText editTextState;
    @BindView(R.id.editTextCountry)
    EditText editTextCountry;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;
    @BindView(R.id.editTextZipCode)
    EditText editTextZipCode;
    @BindView(R.id.radioButtonMale)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    RadioButton radioButtonFemale;
    @BindView(R.id.buttonUpdate)
    Button buttonUpdate;

    Context appContext;

    private void loadProfile() {
        linearLayoutProgressBar.setVisibility(View.VISIBLE);
        UserApi.getProfile(AppPreferences.getUser(appContext).getUser_id(), this, new ResultCallback<User, String>() {
            @Override
            public void onSuccess(User user) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                fillForm(user);
            }

            @Override
            public void onError(String error) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fillForm(User user) {
        editTextFirstName.setText(user.getFirst_name());
        editTextMiddleName.setText(user.getMiddle_name());
        editTextLastName.setText(user.getLast_name());
        editTextDateOfBirth.setText(user.getDob());
        editTextEmail.setText(user.getEmail());
        editTextMobile.setText(user.getMobile());
        editTextAddressLine1.setText(user.getAddress_line1());
        editTextAddressLine2.setText(user.getAddress_line2());
        editTextCity.setText(user.getCity());
        editTextState.setText(user.getState());
        editTextCountry.setText(user.getCountry());
        editTextZipCode.setText(user.getZip_code());
        radioButtonMale.setChecked("male".equalsIgnoreCase(user.getGender()));
        radioButtonFemale.setChecked("female".equalsIgnoreCase(user.getGender()));
    }

    /**
     * Names are required; a typed password needs 8 characters and the same confirmation.
     */
    public boolean validateForm() {
        boolean valid = true;
        if (editTextFirstName.getText().toString().trim().length() == 0) {
            editTextFirstName.setError("Required!");
            valid = false;
        }
        if (editTextLastName.getText().toString().trim().length() == 0) {
            editTextLastName.setError("Required!");
            valid = false;
        }
        String password = editTextPassword.getText().toString();
        if (password.length() > 0) {
            if (password.trim().length() < 8) {
                editTextPassword.setError("Must be at least 8 characters!");
                valid = false;
            } else if (!password.equals(editTextConfirmPassword.getText().toString())) {
                editTextConfirmPassword.setError("Password and Confirm password should same!");
                valid = false;
            }
        }
        return valid;
    }

    private void bindUpdateListener() {
        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateForm()) {
                    updateProfile();
                }
            }
        });
    }

    private void updateProfile() {
        Map<String, String> params = new HashMap<>();
        params.put("app_version", AppUtils.getAppVersionName(appContext));
        params.put("device_unique_id", AppUtils.getAndroidId(appContext));
        params.put("user_id", AppPreferences.getUser(appContext).getUser_id());
        params.put("first_name", editTextFirstName.getText().toString());
        params.put("middle_name", editTextMiddleName.getText().toString());
        params.put("last_name", editTextLastName.getText().toString());
        params.put("dob", editTextDateOfBirth.getText().toString());
        params.put("gender", radioButtonMale.isChecked() ? "male" : radioButtonFemale.isChecked() ? "female" : "");
        params.put("email", editTextEmail.getText().toString());
        params.put("mobile", editTextMobile.getText().toString());
        params.put("address_line1", editTextAddressLine1.getText().toString());
        params.put("address_line2", editTextAddressLine2.getText().toString());
        params.put("city", editTextCity.getText().toString());
        params.put("state", editTextState.getText().toString());
        params.put("country", editTextCountry.getText().toString());
        params.put("zip_code", editTextZipCode.getText().toString());
        // "" keeps the old password
        params.put("password", editTextPassword.getText().toString());

        linearLayoutProgressBar.setVisibility(View.VISIBLE);
        UserApi.updateProfile(params, this, new ResultCallback<User, String>() {
            @Override
            public void onSuccess(User user) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                AppPreferences.saveUser(appContext, user);
                Toast.makeText(appContext, "Profile updated", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String error) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_edit_profile);
        appContext = getApplicationContext();
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Profile");

        bindUpdateListener();
        loadProfile();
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
