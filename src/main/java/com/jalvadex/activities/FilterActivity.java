/*
 * Lets the user pick a booking date, a sort order and gender filters, and keeps them in the shared
 * ApplicationClass state. populateFilterViews copies the stored values into the views when the
 * screen opens and again after Clear. Apply writes the views back into that state and returns
 * RESULT_OK. The "use_for" extra changes which sections show: "Doctor" shows the gender section,
 * and "LabTest" hides gender, calendar and availability. The caller gets no data in the result
 * intent. It reads the filters from the same application state, so this activity and its caller
 * share that object.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.crashlytics.android.Crashlytics;
import com.jalvadex.R;
import com.jalvadex.utils.CommonUtils;
import com.jalvadex.classes.ApplicationClass;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.AppUtils;

import java.util.Calendar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FilterActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.radioButtonHighToLow)
    RadioButton radioButtonHighToLow;

    @BindView(R.id.radioButtonLowToHigh)
    RadioButton radioButtonLowToHigh;

    @BindView(R.id.checkboxMale)
    CheckBox checkboxMale;

    @BindView(R.id.checkboxFemale)
    CheckBox checkboxFemale;

    @BindView(R.id.buttonApplyFilter)
    Button buttonApplyFilter;

    @BindView(R.id.linearLayoutGenderSection)
    LinearLayout linearLayoutGenderSection;

    @BindView(R.id.textViewFeesTypeHeading)
    TextView textViewFeesTypeHeading;

    @BindView(R.id.linearLayoutAvailablity)
    LinearLayout linearLayoutAvailablity;

    Context appContext;
    /**
     * The application object cast to ApplicationClass. It holds the booking date, sort order and
     * gender filters that outlive this screen.
     */
    ApplicationClass appState;

    /**
     * Filled from the "use_for" extra in onCreate. Only "Doctor" and "LabTest" change the layout.
     * Any other value leaves the layout as inflated.
     */
    String useFor = "";
    /**
     * The date Apply stores: the stored booking date when the views are populated (on open and
     * after Clear), then the day tapped. Empty string means no date.
     */
    String selectedDate = "";

    /**
     * This function use to binding listener to high to low radio button
     */
    private void bindHighToLowListener() {

        // Each sort button checks itself and unchecks its partner, so at most one order is
        // checked. Both can still be unchecked when no sort is stored.
        radioButtonHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonHighToLow.setChecked(true);
                radioButtonLowToHigh.setChecked(false);
            }
        });
    }



    /**
     * This function use to binding listener to low to high radio button
     */
    private void bindLowToHighListener() {

        radioButtonLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonLowToHigh.setChecked(true);
                radioButtonHighToLow.setChecked(false);
            }
        });
    }



    /**
     * This function use to binding listener to apply filter button
     */
    private void bindApplyFilterListener() {

        buttonApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches store the chosen date, so an empty selection clears the stored
                // booking date. For LabTest the calendar is hidden, so this stores whatever date
                // populateFilterViews loaded.
                if(selectedDate.equalsIgnoreCase("")) {
                    appState.setBookingDate("");
                } else {
                    appState.setBookingDate(selectedDate);
                }


                if (radioButtonHighToLow.isChecked()) {
                    // An empty sort order means no sort was chosen.
                    appState.setSortOrder(AppConstants.sortHighToLow);
                } else if (radioButtonLowToHigh.isChecked()) {
                    appState.setSortOrder(AppConstants.sortLowToHigh);
                } else {
                    appState.setSortOrder("");
                }


                // Each checkbox is saved on its own, so any mix of the two is allowed. Unchecked
                // boxes are stored as an empty string.
                if (checkboxMale.isChecked()) {
                    // The gender flags are stored in maleFilter and femaleFilter, and
                    // populateFilterViews reads them back from there. Both, one or neither can be
                    // set.
                    appState.setMaleFilter("Male");

                } else {
                    appState.setMaleFilter("");
                }


                if (checkboxFemale.isChecked()) {
                    appState.setFemaleFilter("Female");
                } else {
                    appState.setFemaleFilter("");
                }


                // The result intent has no extras. RESULT_OK only signals that the stored filters
                // changed.
                Intent in = new Intent();
                setResult(RESULT_OK, in);
                finish();


            }
        });
    }

    /**
     * This function use to binding listener to calendar
     */
    private void bindCalendarListener() {

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                // Calendar.MONTH counts from zero, hence the +1 below. For day 5 of March it
                // returns 2, so the string begins "5/3/". CommonUtils.formatDate then turns the
                // day/month/year text into the form stored as the booking date.
                Calendar clickedDayCalendar = eventDay.getCalendar();

                int year = clickedDayCalendar.get(Calendar.YEAR);
                int month = clickedDayCalendar.get(Calendar.MONTH);
                int day = clickedDayCalendar.get(Calendar.DAY_OF_MONTH);

                String dayMonthYear = day + "/" + (month + 1) + "/" + year;

                selectedDate = CommonUtils.formatDate(dayMonthYear);

            }
        });
    }

    /**
     * This function use to populating stored filter data to views
     */
    private void populateFilterViews() {
        // The date is reset to the stored value here, so after Clear any day tapped earlier but
        // not applied is dropped.
        selectedDate = appState.getBookingDate();

        if (!appState.getBookingDate().equalsIgnoreCase("")) {
            // If the stored date cannot be parsed, the error is logged to Crashlytics and the
            // calendar keeps its current date instead of crashing the screen.
            try {
                Calendar storedDate = CommonUtils.toCalendar(CommonUtils.parseDate(appState.getBookingDate()));
                calendarView.setDate(storedDate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                Calendar today = CommonUtils.toCalendar(CommonUtils.parseDate(CommonUtils.getCurrentDate()));
                calendarView.setDate(today);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // The minimum date is today, so the calendar does not offer days before it.
        Calendar minimumCalendar = CommonUtils.toCalendar(CommonUtils.parseDate(CommonUtils.getCurrentDate()));
        calendarView.setMinimumDate(minimumCalendar);

        // Any non-empty stored order other than sortHighToLow checks the low-to-high button.
        if (!appState.getSortOrder().equalsIgnoreCase("")) {
            if (appState.getSortOrder().equalsIgnoreCase(AppConstants.sortHighToLow)) {
                radioButtonHighToLow.setChecked(true);
            } else {
                radioButtonLowToHigh.setChecked(true);
            }
        } else {
            radioButtonHighToLow.setChecked(false);
            radioButtonLowToHigh.setChecked(false);
        }


        // Only emptiness is tested, so any non-empty stored value, not only "Male", checks the
        // box. The same rule applies to the female box.
        if (!appState.getMaleFilter().equalsIgnoreCase("")) {
            checkboxMale.setChecked(true);
        } else {
            checkboxMale.setChecked(false);
        }


        if (!appState.getFemaleFilter().equalsIgnoreCase("")) {
            checkboxFemale.setChecked(true);
        } else {
            checkboxFemale.setChecked(false);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // The application context must be an ApplicationClass, or this cast throws.
        appContext = getApplicationContext();
        appState = (ApplicationClass) appContext;

        //bind views to ButterKnife
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Filters");

        //bind high to low listener
        bindHighToLowListener();

        //bind low to high listener
        bindLowToHighListener();

        //bind apply filter button listener
        bindApplyFilterListener();

        //bind calendar listener
        bindCalendarListener();


        // Views are populated only after ButterKnife.bind and the listeners are set up, because it
        // writes into the bound widgets.
        populateFilterViews();

        //set views according to user choose
        useFor = getIntent().getStringExtra("use_for");

        // The heading and the visible sections depend on the extra. Other values keep the layout's
        // default visibility.
        if (useFor.equalsIgnoreCase("Doctor")) {
            linearLayoutGenderSection.setVisibility(View.VISIBLE);
            textViewFeesTypeHeading.setText("CONSULTATION FEES");

        } else if (useFor.equalsIgnoreCase("LabTest")) {
            linearLayoutGenderSection.setVisibility(View.GONE);
            textViewFeesTypeHeading.setText("TEST FEES");
            calendarView.setVisibility(View.GONE);
            linearLayoutAvailablity.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Clearing resets the shared filters through AppUtils and redraws the views from them. It
        // does not close the screen, so the user still has to tap Apply to return. The item then
        // falls through to super, whose result is returned.
        if (id == R.id.action_clear_filter) {

            AppUtils.clearFilters(appState);
            populateFilterViews();

        }

        return super.onOptionsItemSelected(item);
    }

}
