package com.jalvadex.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvadex.R;
import com.jalvadex.api.LabTestApi;
import com.jalvadex.cc_avenue.CcAvenuePayment;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.CartLabTestData.Lab_test;
import com.jalvadex.models.User.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the cart's total; proceed books the saved cart for the signed-in user and starts payment.
 */
public class BookTestActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.buttonProceedToPayment)
    Button buttonProceedToPayment;

    Context appContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_test);
        appContext = getApplicationContext();
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Booking Confirmation");

        buttonProceedToPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBooking();
            }
        });
        loadTotal();
    }

    private void loadTotal() {
        LabTestApi.getCartInfo(AppPreferences.getCart(appContext), this, new ResultCallback<ArrayList<Lab_test>, String>() {
            @Override
            public void onSuccess(ArrayList<Lab_test> labTests) {
                progressBar.setVisibility(View.GONE);
                BigDecimal total = BigDecimal.ZERO;
                for (Lab_test labTest : labTests) {
                    total = total.add(new BigDecimal(labTest.getSub_total()));
                }
                textViewTotal.setText(getString(R.string.rs_symbol) + " " + total.toPlainString());
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sends the saved cart and the signed-in user; the payment details go on as in BookNowActivity. */
    private void submitBooking() {
        final User user = AppPreferences.getUser(appContext);
        Map<String, String> formData = new HashMap<>();
        formData.put("app_version", AppUtils.getAppVersionName(appContext));
        formData.put("device_unique_id", AppUtils.getAndroidId(appContext));
        formData.put("customer_id", user.getUser_id());
        formData.put("cart", new Gson().toJson(AppPreferences.getCart(appContext)));
        formData.put("fullname", user.getUser_name());
        formData.put("mobile", user.getMobile());
        formData.put("email", user.getEmail());

        LabTestApi.bookLabTest(formData, this, new ResultCallback<String[], String>() {
            @Override
            public void onError(String msg) {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String[] paymentDetails) {
                CcAvenuePayment.startPayment(BookTestActivity.this,
                        paymentDetails[3],
                        paymentDetails[0],
                        paymentDetails[1],
                        paymentDetails[2],
                        paymentDetails[2],
                        paymentDetails[2],
                        user.getUser_name(),
                        user.getMobile(),
                        user.getEmail()
                );
            }
        });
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
