/*
 * Shows one lab test's details (name, descriptions, prices, hospital image and address, and a map
 * marker) and lets the user add that test to the cart. onCreate reads the test id and name from
 * the launching intent, binds the views, sets up the toolbar, the collapsible sections and the
 * book button, then asks for the map asynchronously. onMapReady stores the map and starts the
 * detail request, and the success callback fills every view and places the marker. The loaded
 * detail is kept in testDetail, which the book button reads.
 */
package com.jalvadex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalvadex.R;
import com.jalvadex.api.CartHelper;
import com.jalvadex.api.LabTestApi;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.CircleBitmapDrawable;
import com.jalvadex.models.LabTestDetailData.LabTestDetailData;
import com.jalvadex.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LabTestProfileActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.linearLayoutProgressContent)
    LinearLayout linearLayoutProgressContent;
    @BindView(R.id.imageViewUserImage)
    CircleImageView imageViewUserImage;
    @BindView(R.id.textViewDoctorName)
    TextView textViewDoctorName;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.textViewHosptalCityName)
    TextView textViewHosptalCityName;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewDiscountedPrice)
    TextView textViewDiscountedPrice;
    @BindView(R.id.textViewDiscountPercentage)
    TextView textViewDiscountPercentage;
    @BindView(R.id.textViewTimingHeading)
    TextView textViewTimingHeading;
    @BindView(R.id.textViewTiming1)
    TextView textViewTiming1;
    @BindView(R.id.textViewTiming2)
    TextView textViewTiming2;
    @BindView(R.id.buttonBookOpdNow)
    Button buttonBookOpdNow;
    @BindView(R.id.imageViewTestDetailsUpDownImage)
    ImageView imageViewTestDetailsUpDownImage;
    @BindView(R.id.textViewAboutTestDetails)
    TextView textViewAboutTestDetails;
    @BindView(R.id.imageViewParametersUpDownImage)
    ImageView imageViewParametersUpDownImage;
    @BindView(R.id.textViewParameters)
    TextView textViewParameters;
    @BindView(R.id.imageViewPrecautionsUpDownImage)
    ImageView imageViewPrecautionsUpDownImage;
    @BindView(R.id.textViewPrecautions)
    TextView textViewPrecautions;
    @BindView(R.id.imageViewHowToReach)
    ImageView imageViewHowToReach;

    /**
     * Both fields are overwritten in onCreate by getStringExtra, which returns null when the extra
     * is absent, so the "" defaults do not survive onCreate.
     */
    private String testName = "";
    private String testId = "";
    /**
     * Stays null until the detail request succeeds; the book button tests it to ignore taps that
     * come before then.
     */
    LabTestDetailData testDetail;
    /**
     * Application context, used for toasts and for the cart call so neither keeps a reference to
     * this activity.
     */
    Context appContext;
    /**
     * Used both to request the map and, in the map toggle, to show or hide the fragment's view.
     */
    SupportMapFragment mapFragment;
    /**
     * Null until onMapReady assigns it.
     */
    private GoogleMap googleMap;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so that its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_test_profile);
        appContext = getApplicationContext();
        // Must follow setContentView because ButterKnife looks the @BindView ids up in the
        // inflated layout; every bound field is null before this line.
        ButterKnife.bind(this);

        testName = getIntent().getStringExtra("test_name");
        testId = getIntent().getStringExtra("test_id");

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here; enabling home-as-up routes the back arrow to android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(testName);

        // The toggles only flip visibility, so they can be wired before any data has arrived.
        setupTestDetailsToggle();
        setupParametersToggle();
        setupPrecautionsToggle();
        setupMapToggle();

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is delivered later through onMapReady on the main thread, which is where the
        // detail load begins.
        mapFragment.getMapAsync(this);

        setupBookButton();

    }

    /**
     * Requests the detail for testId, with this activity as the context. A failure only shows a
     * toast: the progress layout is hidden only on success, so after an error it stays visible.
     */
    private void fetchLabTestDetails() {
        LabTestApi.getLabTestDetail(testId, this, new ResultCallback<LabTestDetailData, String>() {
            @Override
            public void onSuccess(LabTestDetailData result) {
                onDetailsLoaded(result);
            }

            @Override
            public void onError(String error) {
                showError(error);
            }

            // Helper methods on the anonymous callback, called from onSuccess and onError.
            public void showError(String message) {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }

            public void onDetailsLoaded(LabTestDetailData testDetail) {
                // Hides the loading layout before any content is filled in.
                linearLayoutProgressBar.setVisibility(View.GONE);
                // The outer-class qualifier is needed because the parameter has the same name as
                // the field.
                LabTestProfileActivity.this.testDetail = testDetail;

                // The hospital image is set only when its URL is non-null and non-empty and it
                // downloads; otherwise the layout's default image stays. It is downloaded off the
                // main thread and set back on it.
                if (testDetail.getLabtest_hospital().getH_image_url() != null && !testDetail.getLabtest_hospital().getH_image_url().isEmpty()) {
                    // A final copy, so that the background Runnable can capture it.
                    final String imageUrl = testDetail.getLabtest_hospital().getH_image_url();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = AppUtils.downloadBitmap(imageUrl);
                            if (bitmap == null) {
                                return;
                            }
                            // Views can only be changed on the UI thread, so the decoded bitmap is
                            // handed back there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageViewUserImage.setImageDrawable(new CircleBitmapDrawable(bitmap));
                                }
                            });
                        }
                    }).start();
                }
                // The test's name is shown in the view whose id says doctor name.
                textViewDoctorName.setText(testDetail.getLabtest_details().getTest_name());
                textViewDescription.setText(testDetail.getLabtest_details().getShort_desc());
                textViewHosptalCityName.setText(testDetail.getLabtest_hospital().getH_city());
                // Only the first address entry is used. An empty address array would throw here,
                // outside the try block below.
                textViewAddress.setText(testDetail.getAddress()[0].getH_address());
                // An offer price of "0" means the test has no discount
                if (testDetail.getLabtest_details().getOffer_price().equalsIgnoreCase("0")) {
                    textViewPrice.setVisibility(View.GONE);
                    // With no offer, only the full price is shown. For example, a test price of
                    // "500" displays as the rupee symbol followed by " 500".
                    textViewDiscountedPrice.setText(getString(R.string.rs_symbol) + " " + testDetail.getLabtest_details().getTest_price());
                    textViewDiscountPercentage.setVisibility(View.GONE);
                } else {
                    textViewPrice.setText(getString(R.string.rs_symbol) + " " + testDetail.getLabtest_details().getTest_price());
                    // Strikes through the full price, so that it reads as the crossed-out original
                    // next to the offer price.
                    CommonUtils.strikeThrough(textViewPrice);
                    // The discount string is appended as returned; for example, "20%" becomes
                    // "Save 20%".
                    textViewDiscountPercentage.setText("Save " + testDetail.getLabtest_details().getDiscount());
                    textViewDiscountedPrice.setText(getString(R.string.rs_symbol) + " " + testDetail.getLabtest_details().getOffer_price());
                }

                // Fills the three collapsible sections. Their visibility is left to the user's
                // toggles.
                textViewAboutTestDetails.setText(testDetail.getLabtest_details().getFull_desc());
                textViewParameters.setText(testDetail.getLabtest_hospital().getLabtest_parameters());
                textViewPrecautions.setText(testDetail.getLabtest_details().getTest_precautions());



                try {
                    // Latitude and longitude arrive as strings; a null or non-numeric value throws
                    // inside this try, and then the toast is shown and no marker is added.
                    LatLng location = new LatLng(Double.parseDouble(testDetail.getAddress()[0].getH_latitude()), Double.parseDouble(testDetail.getAddress()[0].getH_longitude()));
                    // The first move centres the map at zoom 6 and the second centres it on the
                    // same point again, keeping that zoom.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 6.0F));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
                    // The marker's title is the test name and its snippet is the hospital address.
                    // That address comes from labtest_hospital, not from the address array used
                    // for textViewAddress.
                    googleMap.addMarker(new MarkerOptions().position(location).title(testDetail.getLabtest_details().getTest_name()).snippet(testDetail.getLabtest_hospital().getH_address()));
                } catch (Exception e) {
                    Toast.makeText(appContext, "Error in loading lat long of hospital!!", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Shows the full description and switches to an up arrow when the text is GONE. Any other
     * visibility hides the text and switches to a down arrow, so the starting state comes from the
     * layout.
     */
    private void setupTestDetailsToggle() {
        imageViewTestDetailsUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewAboutTestDetails.getVisibility() == View.GONE) {
                    imageViewTestDetailsUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewAboutTestDetails.setVisibility(View.VISIBLE);
                } else {
                    imageViewTestDetailsUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewAboutTestDetails.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same show/hide pattern as the test details toggle, applied to the parameters text.
     */
    private void setupParametersToggle() {
        imageViewParametersUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewParameters.getVisibility() == View.GONE) {
                    imageViewParametersUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewParameters.setVisibility(View.VISIBLE);
                } else {
                    imageViewParametersUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewParameters.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same show/hide pattern, applied to the precautions text.
     */
    private void setupPrecautionsToggle() {
        imageViewPrecautionsUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewPrecautions.getVisibility() == View.GONE) {
                    imageViewPrecautionsUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewPrecautions.setVisibility(View.VISIBLE);
                } else {
                    imageViewPrecautionsUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewPrecautions.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same pattern, applied to the map fragment's root view rather than to a text view.
     */
    private void setupMapToggle() {
        imageViewHowToReach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapFragment.getView().getVisibility() == View.GONE) {
                    imageViewHowToReach.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    mapFragment.getView().setVisibility(View.VISIBLE);
                } else {
                    imageViewHowToReach.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    mapFragment.getView().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Adds this test to the cart with quantity "1", then opens the cart; until testDetail has
     * been loaded a tap does nothing.
     */
    private void setupBookButton() {
        buttonBookOpdNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testDetail == null) {
                    return;
                }
                // Each tap calls addToCart again with the test's id and the quantity passed as the
                // string "1".
                CartHelper.addToCart(appContext, testDetail.getLabtest_details().getId(), "1");
                Intent i = new Intent(LabTestProfileActivity.this, CartActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so returning true shows an empty options menu and the toolbar keeps
        // only its up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            // The toolbar's back arrow, enabled in onCreate; it finishes this screen rather than
            // navigating to a declared parent.
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before the fetch starts, so that the success callback finds a non-null map when
        // it places the marker.
        googleMap = map;

        // Details are loaded only once the map exists, so the hospital marker can be placed
        fetchLabTestDetails();
    }
}
