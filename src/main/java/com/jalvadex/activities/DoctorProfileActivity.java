/*
 * Shows one doctor's profile. It reads the doctor's id and name from the launching intent, waits
 * for the embedded Google map to be ready, and then fetches the profile through DoctorApi. The
 * result fills the name, hospital, fee, up to seven visiting-hour rows, four collapsible text
 * sections and a hospital marker on the map. Arrow icons expand or collapse each section and the
 * map view, and a button passes the id and name to AppUtils.openDoctorDetails. The fetch starts
 * only from onMapReady, so the map field is set before the success callback uses it. Back and the
 * toolbar home arrow depend on the direct_from_login extra.
 */
package com.jalvadex.activities;

import android.content.Context;
import android.content.Intent;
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
import com.squareup.picasso.Picasso;
import com.jalvadex.R;
import com.jalvadex.api.DoctorApi;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.models.DoctorProfileData.Doctor_profile_data;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnMapReadyCallback so that onCreate can register this activity with getMapAsync. That
 * map callback is the only place that triggers the profile request.
 */
public class DoctorProfileActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Looked up by id in onCreate after setContentView. Its root view is what the map arrow shows
     * and hides.
     */
    SupportMapFragment mapFragment;
    /**
     * Application context, set in onCreate and used only for the Toasts shown from the API
     * callbacks.
     */
    Context appContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null until onMapReady runs. loadDoctorProfile is called only from there, so the success
     * callback can move the camera and add a marker.
     */
    private GoogleMap googleMap;
    @BindView(R.id.imageViewUserImage)
    CircleImageView imageViewUserImage;
    @BindView(R.id.textViewDoctorName)
    TextView textViewDoctorName;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.textViewPin)
    TextView textViewPin;
    @BindView(R.id.textViewHosptalCityName)
    TextView textViewHosptalCityName;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewTimingHeading)
    TextView textViewTimingHeading;
    @BindView(R.id.textViewTiming1)
    TextView textViewTiming1;
    @BindView(R.id.textViewTiming2)
    TextView textViewTiming2;
    @BindView(R.id.textViewTiming3)
    TextView textViewTiming3;
    @BindView(R.id.textViewTiming4)
    TextView textViewTiming4;
    @BindView(R.id.textViewTiming5)
    TextView textViewTiming5;
    @BindView(R.id.textViewTiming6)
    TextView textViewTiming6;
    @BindView(R.id.textViewTiming7)
    TextView textViewTiming7;
    @BindView(R.id.textViewAboutProfession)
    TextView textViewAboutProfession;
    @BindView(R.id.imageViewProfessionUpDownImage)
    ImageView imageViewProfessionUpDownImage;
    @BindView(R.id.textViewSpecialization)
    TextView textViewSpecialization;
    @BindView(R.id.imageViewSpecializationUpDownImage)
    ImageView imageViewSpecializationUpDownImage;
    @BindView(R.id.textViewEducational)
    TextView textViewEducational;
    @BindView(R.id.imageViewEducationalUpDownImage)
    ImageView imageViewEducationalUpDownImage;
    @BindView(R.id.textViewAwards)
    TextView textViewAwards;
    @BindView(R.id.imageViewAwardsUpDownImage)
    ImageView imageViewAwardsUpDownImage;
    /**
     * Arrow for the map section. Unlike the other arrows, it toggles the map fragment's root view
     * rather than a TextView.
     */
    @BindView(R.id.imageViewMapUpDownImage)
    ImageView imageViewMapUpDownImage;
    @BindView(R.id.buttonBookOpdNow)
    Button buttonBookOpdNow;
    /**
     * Hidden once profile data arrives. The error path leaves it showing.
     */
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.linearLayoutProgressContent)
    LinearLayout linearLayoutProgressContent;
    /**
     * Both are overwritten in onCreate by the doctor_name and doctor_id extras, and getStringExtra
     * yields null when an extra is absent, so these empty defaults are replaced either way.
     */
    private String doctorName = "", doctorId = "";

    /**
     * Requests the profile for doctorId and fills the screen on success. The callback writes to
     * bound views and to googleMap, so this must run after ButterKnife.bind and after the map is
     * ready. On failure only a Toast appears, and the views keep what the layout gave them.
     */
    private void loadDoctorProfile() {
        DoctorApi.getDoctorProfile(doctorId, DoctorProfileActivity.this, new ResultCallback<Doctor_profile_data, String>() {
            @Override
            public void onSuccess(Doctor_profile_data doctor_profile_data) {
                // Clearing the progress layout first means the screen stops showing it even if a
                // later step in this callback throws.
                linearLayoutProgressBar.setVisibility(View.GONE);
                // The photo is requested only for a non-empty URL. Picasso shows the launcher icon
                // while loading and again if the load fails, and with no URL the layout's own
                // image stays.
                if (doctor_profile_data.getDoctor_details().getImage_url() != null && !doctor_profile_data.getDoctor_details().getImage_url().isEmpty()) {
                    Picasso.with(DoctorProfileActivity.this).load(doctor_profile_data.getDoctor_details().getImage_url()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageViewUserImage);
                }
                // The full name is the first, middle and last names joined by single spaces, so an
                // empty middle name leaves two spaces between the first and last names.
                textViewDoctorName.setText(doctor_profile_data.getDoctor_details().getD_fname() + " " + doctor_profile_data.getDoctor_details().getD_mname() + " " + doctor_profile_data.getDoctor_details().getD_lname());
                textViewDescription.setText(doctor_profile_data.getDoctor_educations());
                // The practice number is wrapped in a label, so a value of 1234 shows as [PN:
                // 1234].
                textViewPin.setText("[PN: " + doctor_profile_data.getDoctor_details().getD_practice_no() + "]");
                textViewHosptalCityName.setText(doctor_profile_data.getHospital_details().getH_name());
                textViewAddress.setText(doctor_profile_data.getHospital_details().getH_address());
                // The fee is prefixed with the rs_symbol string resource and a space, so a fee of
                // 500 shows as that symbol, a space, then 500.
                textViewPrice.setText(getString(R.string.rs_symbol) + " " + doctor_profile_data.getDoctor_details().getD_consultfees());
                // Fill up to seven visiting-hour rows; any further entries are not shown
                if (doctor_profile_data.getVisiting_hours().length > 0) {
                    // These length checks exclude one another, so exactly one block runs. With 3
                    // entries only the length-3 block fills rows 1 to 3, and rows 4 to 7 keep
                    // their layout visibility. Each row reads the date, the start time and the end
                    // time, joined by spaces.
                    if (doctor_profile_data.getVisiting_hours().length == 1) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                    }
                    if (doctor_profile_data.getVisiting_hours().length == 2) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                    }
                    if (doctor_profile_data.getVisiting_hours().length == 3) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                        textViewTiming3.setText(doctor_profile_data.getVisiting_hours()[2].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_to());
                        textViewTiming3.setVisibility(View.VISIBLE);
                    }
                    if (doctor_profile_data.getVisiting_hours().length == 4) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                        textViewTiming3.setText(doctor_profile_data.getVisiting_hours()[2].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_to());
                        textViewTiming3.setVisibility(View.VISIBLE);
                        textViewTiming4.setText(doctor_profile_data.getVisiting_hours()[3].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_to());
                        textViewTiming4.setVisibility(View.VISIBLE);
                    }

                    if (doctor_profile_data.getVisiting_hours().length == 5) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                        textViewTiming3.setText(doctor_profile_data.getVisiting_hours()[2].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_to());
                        textViewTiming3.setVisibility(View.VISIBLE);
                        textViewTiming4.setText(doctor_profile_data.getVisiting_hours()[3].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_to());
                        textViewTiming4.setVisibility(View.VISIBLE);
                        textViewTiming5.setText(doctor_profile_data.getVisiting_hours()[4].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_to());
                        textViewTiming5.setVisibility(View.VISIBLE);
                    }
                    if (doctor_profile_data.getVisiting_hours().length == 6) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                        textViewTiming3.setText(doctor_profile_data.getVisiting_hours()[2].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_to());
                        textViewTiming3.setVisibility(View.VISIBLE);
                        textViewTiming4.setText(doctor_profile_data.getVisiting_hours()[3].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_to());
                        textViewTiming4.setVisibility(View.VISIBLE);
                        textViewTiming5.setText(doctor_profile_data.getVisiting_hours()[4].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_to());
                        textViewTiming5.setVisibility(View.VISIBLE);
                        textViewTiming6.setText(doctor_profile_data.getVisiting_hours()[5].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[5].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[5].getDa_time_to());
                        textViewTiming6.setVisibility(View.VISIBLE);
                    }
                    if (doctor_profile_data.getVisiting_hours().length == 7) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                        textViewTiming3.setText(doctor_profile_data.getVisiting_hours()[2].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_to());
                        textViewTiming3.setVisibility(View.VISIBLE);
                        textViewTiming4.setText(doctor_profile_data.getVisiting_hours()[3].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_to());
                        textViewTiming4.setVisibility(View.VISIBLE);
                        textViewTiming5.setText(doctor_profile_data.getVisiting_hours()[4].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_to());
                        textViewTiming5.setVisibility(View.VISIBLE);
                        textViewTiming6.setText(doctor_profile_data.getVisiting_hours()[5].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[5].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[5].getDa_time_to());
                        textViewTiming6.setVisibility(View.VISIBLE);
                        textViewTiming7.setText(doctor_profile_data.getVisiting_hours()[6].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[6].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[6].getDa_time_to());
                        textViewTiming7.setVisibility(View.VISIBLE);
                    }
                    // Makes the same writes as the length-7 block. With 10 entries, indexes 7 to 9
                    // are never read.
                    if (doctor_profile_data.getVisiting_hours().length > 7) {
                        textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                        textViewTiming1.setVisibility(View.VISIBLE);
                        textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                        textViewTiming2.setVisibility(View.VISIBLE);
                        textViewTiming3.setText(doctor_profile_data.getVisiting_hours()[2].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[2].getDa_time_to());
                        textViewTiming3.setVisibility(View.VISIBLE);
                        textViewTiming4.setText(doctor_profile_data.getVisiting_hours()[3].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[3].getDa_time_to());
                        textViewTiming4.setVisibility(View.VISIBLE);
                        textViewTiming5.setText(doctor_profile_data.getVisiting_hours()[4].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[4].getDa_time_to());
                        textViewTiming5.setVisibility(View.VISIBLE);
                        textViewTiming6.setText(doctor_profile_data.getVisiting_hours()[5].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[5].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[5].getDa_time_to());
                        textViewTiming6.setVisibility(View.VISIBLE);
                        textViewTiming7.setText(doctor_profile_data.getVisiting_hours()[6].getDa_date() + " " + doctor_profile_data.getVisiting_hours()[6].getDa_time_from() + " " + doctor_profile_data.getVisiting_hours()[6].getDa_time_to());
                        textViewTiming7.setVisibility(View.VISIBLE);
                    }
                }
                // Each collapsible section gets its text here whether or not it is currently
                // expanded. The toggles change only visibility, never content.
                textViewAboutProfession.setText(doctor_profile_data.getDoctor_details().getD_about());
                textViewSpecialization.setText(doctor_profile_data.getSpecialities_names());
                // The same educations value also fills the description line under the name.
                textViewEducational.setText(doctor_profile_data.getDoctor_educations());
                textViewAwards.setText(doctor_profile_data.getCertificates());
                // Coordinates come from the first entry of getAddress(), not from the hospital
                // details. A non-numeric or null value, an empty array, or any other exception
                // skips the map and shows a Toast. The text already set above stays in place.
                try {
                    LatLng hospitalLatLng = new LatLng(Double.parseDouble(doctor_profile_data.getAddress()[0].getH_latitude()), Double.parseDouble(doctor_profile_data.getAddress()[0].getH_longitude()));
                    // The first move centres on the hospital at zoom level 6. The second recentres
                    // on the same point and keeps that zoom.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hospitalLatLng, 6));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(hospitalLatLng));
                    // The marker title is the first name only. Tapping the marker shows the
                    // hospital address from the hospital details as its snippet.
                    googleMap.addMarker(new MarkerOptions().position(hospitalLatLng).title(doctor_profile_data.getDoctor_details().getD_fname()).snippet(doctor_profile_data.getHospital_details().getH_address()));
                } catch (Exception e) {
                    Toast.makeText(appContext, "Error in loading lat long of hospital!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String message) {
                // Shows the API's own message. The progress layout is not hidden on this path, and
                // the content stays unfilled.
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each toggle flips its section between GONE and VISIBLE based on the current visibility, so
     * the layout's initial state decides what the first tap does. The arrow points up while the
     * section is expanded and down while it is collapsed. A section left INVISIBLE counts as
     * expanded and collapses on the first tap.
     */
    private void setupProfessionToggle() {
        imageViewProfessionUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewAboutProfession.getVisibility() == View.GONE) {
                    imageViewProfessionUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewAboutProfession.setVisibility(View.VISIBLE);
                } else {
                    imageViewProfessionUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewAboutProfession.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Uses the same expand and collapse rule as setupProfessionToggle, for the specialities text.
     */
    private void setupSpecializationToggle() {
        imageViewSpecializationUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewSpecialization.getVisibility() == View.GONE) {
                    imageViewSpecializationUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewSpecialization.setVisibility(View.VISIBLE);
                } else {
                    imageViewSpecializationUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewSpecialization.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Uses the same expand and collapse rule as setupProfessionToggle, for the educations text.
     */
    private void setupEducationalToggle() {
        imageViewEducationalUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewEducational.getVisibility() == View.GONE) {
                    imageViewEducationalUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewEducational.setVisibility(View.VISIBLE);
                } else {
                    imageViewEducationalUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewEducational.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Uses the same expand and collapse rule as setupProfessionToggle, for the certificates text.
     */
    private void setupAwardsToggle() {
        imageViewAwardsUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textViewAwards.getVisibility() == View.GONE) {
                    imageViewAwardsUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    textViewAwards.setVisibility(View.VISIBLE);
                } else {
                    imageViewAwardsUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    textViewAwards.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads mapFragment only when the arrow is tapped, after onCreate has returned, so the field
     * has been assigned even though this listener is wired before the lookup.
     */
    private void setupMapToggle() {
        imageViewMapUpDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView returns the fragment's root view, so hiding it collapses the whole map
                // area, marker included.
                if (mapFragment.getView().getVisibility() == View.GONE) {
                    imageViewMapUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    mapFragment.getView().setVisibility(View.VISIBLE);
                } else {
                    imageViewMapUpDownImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    mapFragment.getView().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passes on the id and name read from the intent in onCreate. What happens with them is up to
     * AppUtils.openDoctorDetails.
     */
    private void setupBookButton() {
        buttonBookOpdNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openDoctorDetails(DoctorProfileActivity.this, doctorId, doctorName);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map must be stored before loadDoctorProfile runs, because the success callback
        // dereferences this field without a null check.
        this.googleMap = map;
        loadDoctorProfile();
    }

    /**
     * Calligraphy wraps the base context so that views inflated by this activity use its
     * configured fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Only the value "1", in any letter case, closes this screen and opens MainActivity.
        // Any other value, or no extra, gets normal back handling.
        if (getIntent().hasExtra("direct_from_login")) {
            if (getIntent().getStringExtra("direct_from_login").equalsIgnoreCase("1")) {
                // finish only marks this activity to close, so the startActivity call that follows
                // still launches MainActivity.
                finish();
                startActivity(new Intent(this, MainActivity.class));
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. setContentView must precede ButterKnife.bind and findFragmentById, and
     * setSupportActionBar must precede getSupportActionBar. The toolbar title is the doctor_name
     * extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);
        appContext = getApplicationContext();
        // Binding here fills every @BindView field, which the setup methods below rely on when
        // they attach listeners.
        ButterKnife.bind(this);
        doctorName = getIntent().getStringExtra("doctor_name");
        doctorId = getIntent().getStringExtra("doctor_id");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(doctorName);
        setupProfessionToggle();
        setupSpecializationToggle();
        setupEducationalToggle();
        setupAwardsToggle();
        // The map toggle is wired before mapFragment is assigned below. Its listener reads the
        // field only on a later tap.
        setupMapToggle();
        setupBookButton();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // This call is asynchronous. onMapReady later calls back on this activity and starts the
        // profile fetch.
        mapFragment.getMapAsync(this);
    }

    /**
     * Returns true without inflating any items, so the options menu is empty. The toolbar home
     * arrow is still delivered to onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean state = false;
        int id = item.getItemId();
        // The toolbar's home arrow follows the same rule as the back button. With "1" it opens
        // MainActivity; with any other value or no extra it just finishes. The event counts as
        // handled in every case.
        if (id == android.R.id.home) {
            if (getIntent().hasExtra("direct_from_login")) {
                if (getIntent().getStringExtra("direct_from_login").equalsIgnoreCase("1")) {
                    finish();
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    finish();
                }
            } else {
                finish();
            }
            state = true;
        } else {
            // Items other than home fall back to the superclass's result.
            state = super.onOptionsItemSelected(item);
        }
        return state;
    }
}
