/*
 * A feedback screen that collects name, mobile, city and message and posts them through
 * UserApi.submitForm. onCreate binds the views with ButterKnife, sets up the toolbar and attaches
 * the submit listener. On click, validateForm marks every invalid field. Only when all fields pass
 * does the listener build the request map, adding the app version and Android id from AppUtils. On
 * success the server's message is shown and the screen closes. On error the message is shown and
 * the form stays filled in so the user can try again.
 */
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.api.UserApi;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FeedbackFormActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editTextFullName)
    EditText editTextFullName;

    @BindView(R.id.editTextMobile)
    EditText editTextMobile;

    @BindView(R.id.editTextCity)
    EditText editTextCity;

    @BindView(R.id.editTextFeedback)
    EditText editTextFeedback;

    @BindView(R.id.buttonSubmitFeedback)
    Button buttonSubmitFeedback;


    /**
     * The application context, set in onCreate. Toasts use it because they may appear after an
     * asynchronous reply, and it does not tie them to this activity instance.
     */
    Context appContext;


    /**
     * This function use to binding listener to submit button
     */
    private void bindSubmitListener() {

        buttonSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateForm()) {


                    // The map keys are the request parameter names sent to UserApi.submitForm.
                    // Values are the raw field text, so they are not trimmed even though
                    // validation trimmed them.
                    Map<String, String> formInputMap = new HashMap<>();
                    formInputMap.put("app_version", AppUtils.getAppVersionName(appContext));
                    formInputMap.put("device_unique_id", AppUtils.getAndroidId(appContext));
                    formInputMap.put("name", editTextFullName.getText().toString());
                    formInputMap.put("mobile", editTextMobile.getText().toString());
                    formInputMap.put("city", editTextCity.getText().toString());
                    formInputMap.put("message", editTextFeedback.getText().toString());

                    UserApi.submitForm(formInputMap, FeedbackFormActivity.this, new ResultCallback<String, String>() {


                        @Override
                        public void onSuccess(String result) {

                            // result is the text the API passes back, shown as it is. finish()
                            // then returns the user to the previous screen.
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
     * Wrapping the base context with Calligraphy lets the custom fonts it is set up with apply to
     * this activity's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * This function use validating input fields
     *
     * @return if data is valid than it return true otherwise return false
     */
    public boolean validateForm() {
        // Every check runs, with no early return, so all empty fields show their error at the same
        // time rather than one per tap.
        boolean valid = true;

        if (editTextFullName.getText().toString().trim().length() == 0) {
            editTextFullName.setError("Required!");
            valid = false;
        }

        if (editTextMobile.getText().toString().trim().length() == 0) {
            editTextMobile.setError("Required!");
            valid = false;
        }

        if (editTextCity.getText().toString().trim().length() == 0) {
            editTextCity.setError("Required!");
            valid = false;
        }

        if (editTextFeedback.getText().toString().trim().length() == 0) {
            editTextFeedback.setError("Required!");
            valid = false;
        }

        // This runs after the empty check, so an empty mobile ends up showing this message, which
        // replaces "Required!". Only the trimmed length counts, not whether the characters are
        // digits. For example, "98765" has length 5 and fails, and "98765 43210" has length 11 and
        // passes.
        if (editTextMobile.getText().toString().trim().length() < 10) {
            editTextMobile.setError("Must be at least 10 digit!");
            valid = false;
        }

        return valid;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_form);

        // Fields cannot be used before ButterKnife.bind, and bind needs setContentView to have run
        // first, so the order here must not change.
        appContext = getApplicationContext();

        //bind views to ButterKnife
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns the toolbar after setSupportActionBar, so these two
        // calls must stay below it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Feedback");

        //bind submit button listener
        bindSubmitListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated. Returning true still lets the menu show, but it is empty, so the
        // bar shows only the back arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the id of the navigation arrow turned on by
        // setDisplayHomeAsUpEnabled. It closes the screen without submitting.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
