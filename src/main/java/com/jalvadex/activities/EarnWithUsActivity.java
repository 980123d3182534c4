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
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.api.UserApi;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Collects name, mobile, email, an occupation and a message, and posts them to earn_with_us.
 */
public class EarnWithUsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editTextFullName)
    EditText editTextFullName;
    @BindView(R.id.editTextMobile)
    EditText editTextMobile;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.spinnerOccupation)
    Spinner spinnerOccupation;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    Context appContext;

    private void bindSubmitListener() {
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateForm()) {
                    Map<String, String> formInputMap = new HashMap<>();
                    formInputMap.put("app_version", AppUtils.getAppVersionName(appContext));
                    formInputMap.put("device_unique_id", AppUtils.getAndroidId(appContext));
                    formInputMap.put("name", editTextFullName.getText().toString());
                    formInputMap.put("mobile", editTextMobile.getText().toString());
                    formInputMap.put("email", editTextEmail.getText().toString());
                    formInputMap.put("occupation", spinnerOccupation.getSelectedItem().toString());
                    formInputMap.put("message", editTextMessage.getText().toString());

                    UserApi.submitForm(ApiUrls.earnWithUsUrl, formInputMap, EarnWithUsActivity.this, new ResultCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {
                            Toast.makeText(appContext, result, Toast.LENGTH_LONG).show();
                            finish();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Every check runs, so all bad fields show their errors at once (as in FeedbackFormActivity).
     */
    public boolean validateForm() {
        boolean valid = true;

        if (editTextFullName.getText().toString().trim().length() == 0) {
            editTextFullName.setError("Required!");
            valid = false;
        }

        if (editTextMobile.getText().toString().trim().length() < 10) {
            editTextMobile.setError("Must be at least 10 digit!");
            valid = false;
        }

        if (!CommonUtils.isValidEmail(editTextEmail.getText().toString().trim())) {
            editTextEmail.setError("Invalid email!");
            valid = false;
        }

        // Option 0 is the "What is your Occupation" prompt, not an occupation.
        if (spinnerOccupation.getSelectedItemPosition() == 0) {
            CommonUtils.showSpinnerError(spinnerOccupation, "Required!");
            valid = false;
        }

        if (editTextMessage.getText().toString().trim().length() == 0) {
            editTextMessage.setError("Required!");
            valid = false;
        }

        return valid;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_with_us);

        appContext = getApplicationContext();
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Earn With Us");

        CommonUtils.setSpinnerItems(this, AppUtils.getOccupationOptions(), spinnerOccupation, 0);

        bindSubmitListener();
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
