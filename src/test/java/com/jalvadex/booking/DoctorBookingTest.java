/*
 * Exercises the doctor profile and appointment booking screens with the server's seed doctor, id
 * 1. Each test builds its activity from an intent with the extras the screen reads and waits with
 * TestServer.waitUntil for the asynchronous load to fill a view. It then checks the shown values,
 * the map marker, the fold toggles and which activity starts next. Sign-in state is set first with
 * AppUtils.logout or BookingTestSupport.signIn, because both Book OPD and booking depend on it.
 * The booking test picks the next Monday, waits for its slots, checks that a short mobile sends
 * nothing, then follows a real booking into payment.
 */
package com.jalvadex.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.BookNowActivity;
import com.jalvadex.activities.DoctorProfileActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.classes.AppUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/** The doctor profile, and booking and paying for a visit, with seed doctor 1 (Asha Rao). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookingTestSupport.PostRecordingWebView.class)
public class DoctorBookingTest {

    /**
     * Assigned in setUp before each test and used as the context for intents, the saved session
     * and preferences.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void doctorProfileShowsDetailsMapAndFoldsAndBookOpdAsksForSignIn() {
        // Signed out first, so the first Book OPD tap must route to LoginActivity.
        AppUtils.logout(app);
        Intent intent = new Intent(app, DoctorProfileActivity.class)
                .putExtra("doctor_id", "1").putExtra("doctor_name", "Asha Rao");
        final DoctorProfileActivity activity = Robolectric.buildActivity(DoctorProfileActivity.class, intent).setup().get();
        final TextView name = (TextView) activity.findViewById(R.id.textViewDoctorName);
        // The name view stays empty until the profile reply is bound, so its first text marks the
        // load as finished.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });
        // The expected text has two spaces between the name parts, matching what the screen
        // renders for this doctor.
        assertEquals("Asha  Rao", name.getText().toString());
        assertEquals("₹ 500", text(activity, R.id.textViewPrice));
        assertEquals("Monday 10:00 AM 12:00 PM", text(activity, R.id.textViewTiming1));
        assertEquals("Friday 05:00 PM 07:00 PM", text(activity, R.id.textViewTiming3));
        // Only some timing rows are filled from the seed data, so the fourth row is hidden, and
        // the progress layout is gone once loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewTiming4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutProgressBar).getVisibility());

        SupportMapFragment map = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        List<MarkerOptions> markers = BookingTestSupport.markers(map);
        assertEquals(1, markers.size());
        // One marker, at the seed hospital's coordinates, with its address as the snippet.
        assertEquals(new LatLng(18.5308, 73.8770), markers.get(0).getPosition());
        assertEquals("12 Sassoon Road, Pune", markers.get(0).getSnippet());

        View about = activity.findViewById(R.id.textViewAboutProfession);
        // Each tap on a fold arrow toggles its section: the first tap hides it and the second
        // shows it again.
        activity.findViewById(R.id.imageViewProfessionUpDownImage).performClick();
        assertEquals(View.GONE, about.getVisibility());
        activity.findViewById(R.id.imageViewProfessionUpDownImage).performClick();
        assertEquals(View.VISIBLE, about.getVisibility());
        activity.findViewById(R.id.imageViewMapUpDownImage).performClick();
        // Folding the map section hides the map fragment's own view.
        assertEquals(View.GONE, map.getView().getVisibility());

        // Signed out, Book OPD asks for sign-in first; signed in, it opens the booking form.
        activity.findViewById(R.id.buttonBookOpdNow).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("for_doctor_details_page"));
        assertEquals("1", login.getStringExtra("doctor_id"));
        // The session is saved directly, so the same open profile treats the user as signed in on
        // the next tap.
        BookingTestSupport.signIn(TestServer.newMobile());
        activity.findViewById(R.id.buttonBookOpdNow).performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookNowActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("doctor_id"));
    }

    @Test
    public void backAndHomeCloseAProfileNotOpenedStraightFromSignIn() {
        Intent intent = new Intent(app, DoctorProfileActivity.class)
                .putExtra("doctor_id", "1").putExtra("doctor_name", "Asha Rao").putExtra("direct_from_login", "0");
        DoctorProfileActivity back = Robolectric.buildActivity(DoctorProfileActivity.class, intent).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        DoctorProfileActivity home = Robolectric.buildActivity(DoctorProfileActivity.class, intent).setup().get();
        // True means the home item was handled. No other activity may be started, so the screen
        // just closes.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bookingLoadsSlotsRefusesShortMobileAndPaysThroughTheGateway() throws Exception {
        String mobile = TestServer.newMobile();
        BookingTestSupport.signIn(mobile);
        Intent intent = new Intent(app, BookNowActivity.class).putExtra("doctor_id", "1");
        final BookNowActivity activity = Robolectric.buildActivity(BookNowActivity.class, intent).setup().get();
        // The progress layout hides once the doctor's details have loaded, and only then is the
        // price read.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.linearLayoutProgressBar).getVisibility() == View.GONE;
            }
        });
        assertEquals("₹ 500", text(activity, R.id.textViewPrice));

        // Pick the next Monday (Dr. Rao visits 10:00 AM - 12:00 PM) in the date picker.
        Calendar monday = Calendar.getInstance();
        // The do-while always moves at least one day first. Run on a Monday, it therefore picks
        // the Monday seven days later, never today.
        do {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        } while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        EditText date = (EditText) activity.findViewById(R.id.editTextAppointmentDate);
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found by its tag on the framework fragment manager. Calling its listener
        // directly has the same effect as the user choosing the date.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Calendar.MONTH is zero-based and is passed unchanged, matching the listener's month
        // argument.
        picker.getOnDateSetListener().onDateSet(picker, monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH));
        final Spinner slots = (Spinner) activity.findViewById(R.id.spinnerTimerSlot);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Slots arrive from the server after the date is set; the wait ends once the
                // adapter holds at least one.
                return slots.getAdapter() != null && slots.getAdapter().getCount() > 0;
            }
        });
        // The date field must read dd-MM-yyyy, and the same string is what the booking post
        // carries.
        String day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(monday.getTime());
        assertEquals(day, date.getText().toString());
        // Four slots: the 10:00 AM to 12:00 PM visit gives two hours, split into half-hour slots.
        // The first slot is 10:00 AM - 10:30 AM, followed by the fee in brackets.
        assertEquals(4, slots.getAdapter().getCount());
        assertEquals("10:00 AM - 10:30 AM (500) ", slots.getAdapter().getItem(0).toString());

        // A short mobile number is refused before anything is sent.
        final int before = TestServer.get().posts("book_appointment").size();
        EditText phone = (EditText) activity.findViewById(R.id.editTextMobile);
        Button proceed = (Button) activity.findViewById(R.id.buttonProceedToPayment);
        // Five digits, under the required ten, so validation fails on the field.
        phone.setText("98765");
        proceed.performClick();
        // Idling runs any work the click posted, so the unchanged count is checked after all of
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Must be at least 10 digit!", phone.getError().toString());
        assertEquals(before, TestServer.get().posts("book_appointment").size());

        phone.setText(mobile);
        proceed.performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent in place, so it can be taken further down with
                // getNextStartedActivity.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        List<Map<String, String>> posts = TestServer.get().posts("book_appointment");
        assertEquals(before + 1, posts.size());
        // The entry at index before is the first post made by this test, since earlier posts stay
        // in the shared record.
        Map<String, String> booking = posts.get(before);
        assertEquals("1", booking.get("doctor_id"));
        assertEquals("u" + mobile, booking.get("customer_id"));
        assertEquals(day, booking.get("date"));
        // The slot is sent without the fee suffix that the spinner shows.
        assertEquals("10:00 AM - 10:30 AM", booking.get("time_slots"));
        assertEquals(mobile, booking.get("mobile"));
        // Gender comes from the saved session, which BookingTestSupport.signIn sets to male.
        assertEquals("male", booking.get("gender"));

        Intent payment = shadowOf(activity).getNextStartedActivity();
        // The amount is the doctor's 500 fee, and the order id must not be empty before payment
        // goes on.
        assertEquals("500", payment.getStringExtra("amount"));
        assertTrue(payment.getStringExtra("order_id").length() > 0);
        BookingTestSupport.payUnpaidOrder(payment);
    }

    /**
     * Reads the current text of the view with that id, which must be a TextView or the cast
     * throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
