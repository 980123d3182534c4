/*
 * Shows a doctor's profile and a booking form, then turns a valid form into a payment request.
 * onCreate binds views, wires click listeners and date-picker callbacks, starts the profile load
 * and prefills the form from the stored user. Picking an appointment date fetches that day's slots
 * into timeSlots and into a parallel label list that the spinner shows. The proceed button runs
 * validateInputs, and only if it passes does submitBooking post the form and hand the returned
 * payment fields to CcAvenuePayment.
 */
package com.jalvadex.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.jalvadex.R;
import com.jalvadex.api.DoctorApi;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.cc_avenue.CcAvenuePayment;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.SquareImageView;
import com.jalvadex.models.DoctorProfileData.Doctor_profile_data;
import com.jalvadex.models.TimeSlot.TimeSlot;
import com.jalvadex.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BookNowActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.squareImageView)
    SquareImageView squareImageView;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.textViewHosptalCityName)
    TextView textViewHosptalCityName;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewTiming1)
    TextView textViewTiming1;
    @BindView(R.id.textViewTiming2)
    TextView textViewTiming2;
    @BindView(R.id.editTextFullName)
    EditText editTextFullName;
    @BindView(R.id.editTextMobile)
    EditText editTextMobile;
    @BindView(R.id.editTextDateOfBirth)
    EditText editTextDateOfBirth;
    @BindView(R.id.radioButtonMale)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    RadioButton radioButtonFemale;
    @BindView(R.id.editTextAppointmentDate)
    EditText editTextAppointmentDate;
    @BindView(R.id.spinnerTimerSlot)
    SearchableSpinner spinnerTimerSlot;
    @BindView(R.id.editTextAppointmentDetails)
    EditText editTextAppointmentDetails;
    @BindView(R.id.buttonProceedToPayment)
    Button buttonProceedToPayment;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;


    /**
     * Assigned in onCreate after the click handlers are installed; the handlers read this field
     * only when clicked, so they still see the later assignment.
     */
    DatePickerDialog.OnDateSetListener appointmentDateListener;
    DatePickerDialog.OnDateSetListener dateOfBirthListener;
    /**
     * Null until the first successful slot load; each entry lines up by index with timeSlotLabels
     * and with the spinner rows.
     */
    ArrayList<TimeSlot> timeSlots;
    ArrayList<String> timeSlotLabels = new ArrayList<>();


    private String doctorId;
    /**
     * Application context taken in onCreate; used for toasts and preference reads, including
     * inside API callbacks.
     */
    Context appContext;

    /**
     * Opens a picker on the appointment field, starting at today; its result goes to
     * appointmentDateListener, which also triggers the slot load.
     */
    private void setupAppointmentDatePicker() {
        editTextAppointmentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        appointmentDateListener,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // The minimum is the current moment, so days before today cannot be chosen.
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.setTime(new Date());
                dpd.setMinDate(minCalendar);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }
    /**
     * Same picker for the date of birth but without a minimum date; the chosen value only fills
     * the field.
     */
    private void setupDateOfBirthPicker() {
        editTextDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        dateOfBirthListener,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }

    private void setupProceedButton() {
        buttonProceedToPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking is submitted only when every check passes; failed checks leave their
                // error marks on the form.
                if (validateInputs())
                    submitBooking();

            }
        });
    }

    /**
     * The two gender buttons are toggled by hand, so a click on one clears the other;
     * submitBooking sends "female" whenever male is not checked.
     */
    private void setupMaleRadio() {
        radioButtonMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonFemale.setChecked(false);
                radioButtonMale.setChecked(true);
            }
        });
    }

    private void setupFemaleRadio() {
        radioButtonFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonFemale.setChecked(true);
                radioButtonMale.setChecked(false);
            }
        });
    }

    /**
     * Fetches the doctor for doctorId and fills the header views; the progress layout is hidden on
     * both success and error.
     */
    private void loadDoctorProfile() {
        DoctorApi.getDoctorProfile(doctorId, this, new ResultCallback<Doctor_profile_data, String>() {
            @Override
            public void onError(String msg) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Doctor_profile_data doctor_profile_data) {
                linearLayoutProgressBar.setVisibility(View.GONE);
                // The image loads only for a non-empty, non-null URL; the launcher icon covers
                // both loading and failure.
                if (!"".equals(doctor_profile_data.getDoctor_details().getImage_url()) && doctor_profile_data.getDoctor_details().getImage_url() != null) {
                    Picasso.with(BookNowActivity.this).load(doctor_profile_data.getDoctor_details().getImage_url())
                       .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(squareImageView);
                }

                // Joins first, middle and last name with single spaces, so an empty middle name
                // leaves two spaces between the others.
                textViewName.setText(doctor_profile_data.getDoctor_details().getD_fname() + " "
                        + doctor_profile_data.getDoctor_details().getD_mname() + " "
                        + doctor_profile_data.getDoctor_details().getD_lname());
                textViewDate.setText(CommonUtils.getCurrentDate());

                textViewDescription.setText(doctor_profile_data.getSpecialities_names());
                textViewHosptalCityName.setText(doctor_profile_data.getHospital_details().getH_name());
                textViewAddress.setText(doctor_profile_data.getHospital_details().getH_address());
                textViewPrice.setText(getString(R.string.rs_symbol) + " " + doctor_profile_data.getDoctor_details().getD_consultfees());
                // At most the first two visiting-hour entries are shown; each missing one hides
                // its text view, and any further entries are ignored.
                if (doctor_profile_data.getVisiting_hours().length>0) {
                    textViewTiming1.setText(doctor_profile_data.getVisiting_hours()[0].getDa_date() + " " +
                            doctor_profile_data.getVisiting_hours()[0].getDa_time_from() + " " +
                            doctor_profile_data.getVisiting_hours()[0].getDa_time_to());
                }
                else{
                    textViewTiming1.setVisibility(View.GONE);
                }
                if (doctor_profile_data.getVisiting_hours().length>1) {
                    textViewTiming2.setText(doctor_profile_data.getVisiting_hours()[1].getDa_date() + " " +
                            doctor_profile_data.getVisiting_hours()[1].getDa_time_from() + " " +
                            doctor_profile_data.getVisiting_hours()[1].getDa_time_to());
                }
                else {
                    textViewTiming2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests slots for the date currently in the appointment field, so it runs only after the
     * picker listener has filled that field.
     */
    private void loadTimeSlots() {
        DoctorApi.getDoctorTimeSlots(doctorId, editTextAppointmentDate.getText().toString(), this, new ResultCallback<ArrayList<TimeSlot>, String>() {
            @Override
            public void onError(String msg) {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ArrayList<TimeSlot> loadedSlots) {
                // Replacing the list and rebuilding the labels in the same order keeps spinner
                // position i pointing at timeSlots entry i, which submitBooking relies on.
                timeSlots = loadedSlots;
                timeSlotLabels.clear();
                for (TimeSlot ts : loadedSlots) {
                    // For example, from 10:00, to 10:30 and fee 500 give the label "10:00 - 10:30
                    // (500) ".
                    timeSlotLabels.add(ts.getDa_time_from() + " - " + ts.getDa_time_to() + " (" + ts.getDa_consultfee() + ") ");
                }
                CommonUtils.setSpinnerItems(BookNowActivity.this, timeSlotLabels, spinnerTimerSlot, 0);
            }
        });
    }

    /**
     * Builds the booking form from device data, the stored user and field text, then requests
     * payment details; it assumes validateInputs passed, so a slot is selected.
     */
    private void submitBooking() {
        Map<String, String> formData = new HashMap<>();
        formData.put("app_version", AppUtils.getAppVersionName(appContext));
        formData.put("device_unique_id", AppUtils.getAndroidId(appContext));
        formData.put("doctor_id", doctorId);
        formData.put("customer_id", AppPreferences.getUser(appContext).getUser_id());
        formData.put("date", editTextAppointmentDate.getText().toString());
        formData.put("dob", editTextDateOfBirth.getText().toString());
        // Uses the spinner position as an index into timeSlots; only the from/to range is sent,
        // not the fee.
        TimeSlot ts = timeSlots.get(spinnerTimerSlot.getSelectedItemPosition());
        formData.put("time_slots", ts.getDa_time_from() + " - " + ts.getDa_time_to());
        formData.put("fullname",editTextFullName.getText().toString());
        formData.put("mobile", editTextMobile.getText().toString());
        if(radioButtonMale.isChecked())
            formData.put("gender","male");
        else
            formData.put("gender","female");

        formData.put("details", editTextAppointmentDetails.getText().toString());

        DoctorApi.getPaymentDetails(formData, this, new ResultCallback<String[], String>() {
            @Override
            public void onError(String msg) {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String[] paymentDetails) {
                // The response array is read by position and must hold at least four entries:
                // index 3 goes first, and index 2 fills three consecutive arguments.
                CcAvenuePayment.startPayment(BookNowActivity.this,
                        paymentDetails[3],
                        paymentDetails[0],
                        paymentDetails[1],
                        paymentDetails[2],
                        paymentDetails[2],
                        paymentDetails[2],
                        editTextFullName.getText().toString(),
                        editTextMobile.getText().toString(),
                        AppPreferences.getUser(appContext).getEmail()
                );
            }
        });
    }

    /**
     * Fills the form from the stored user; a gender other than male or female (compared ignoring
     * case) leaves the radio buttons as they were.
     */
    private void prefillUserDetails() {
        this.editTextFullName.setText(AppPreferences.getUser(appContext).getUser_name());
        this.editTextMobile.setText(AppPreferences.getUser(appContext).getMobile());
        this.editTextDateOfBirth.setText(AppPreferences.getUser(appContext).getDob());
        String userGender = AppPreferences.getUser(appContext).getGender();
        if (!userGender.equalsIgnoreCase("")) {
            if (userGender.equalsIgnoreCase("male")) {
                this.radioButtonMale.setChecked(true);
                this.radioButtonFemale.setChecked(false);
            } else if (userGender.equalsIgnoreCase("female")) {
                this.radioButtonMale.setChecked(false);
                this.radioButtonFemale.setChecked(true);
            }
        }
    }

    @Override
    protected void attachBaseContext ( Context newBase){
        // Wraps the incoming context with CalligraphyContextWrapper before the activity is
        // attached to it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Runs every check without returning early, so all invalid fields get their error at once;
     * returns true only when none failed.
     */
    public boolean validateInputs() {
        boolean isValid = true;

        if (this.editTextFullName.getText().toString().trim().length() == 0) {
            this.editTextFullName.setError("required!");
            isValid = false;
        }
        // Counts trimmed characters only, so "98765" (5) fails and any ten characters pass, digits
        // or not.
        if (this.editTextMobile.getText().toString().trim().length()<10) {
            this.editTextMobile.setError("Must be at least 10 digit!");
            isValid = false;
        }
        if (this.editTextDateOfBirth.getText().toString().trim().length()==0) {
            this.editTextDateOfBirth.setError("required!");
            isValid = false;
        }
        // No spinner item is selected, for example before any slots have loaded.
        if (this.spinnerTimerSlot.getSelectedItemPosition()==AdapterView.INVALID_POSITION){
            Toast.makeText(appContext, "Time Slot is required!", Toast.LENGTH_SHORT).show();
            isValid=false;
        }

        return isValid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_now);
        appContext = getApplicationContext();
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);


        //This code is used for setting toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar, so
        // this order matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Booking Confirmation");

        // This is null when the caller did not supply the extra; it is passed as-is to every API
        // call here.
        doctorId = getIntent().getStringExtra("doctor_id");

        setupAppointmentDatePicker();
        setupDateOfBirthPicker();

        appointmentDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar months count from zero, hence the +1: dayOfMonth 5, monthOfYear 0 and
                // year Y build "5/1/Y" before CommonUtils.formatDate.
                String date = CommonUtils.formatDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                editTextAppointmentDate.setText(date);
                // A new date invalidates the shown slots, so they are fetched again for it.
                loadTimeSlots();
            }
        };

        dateOfBirthListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String date = CommonUtils.formatDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                editTextDateOfBirth.setText(date);
            }
        };

        // The profile load and the prefill touch separate views, so their relative order does not
        // matter.
        setupProceedButton();
        loadDoctorProfile();
        setupMaleRadio();
        setupFemaleRadio();
        prefillUserDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
