package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.DoctorProfileActivity;
import com.jalvadex.activities.DoctorsActivity;
import com.jalvadex.activities.FilterActivity;
import com.jalvadex.activities.LabTestActivity;
import com.jalvadex.activities.LabTestProfileActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.ApplicationClass;
import com.jalvadex.models.LocalSavedCart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Jobs 7, 8, 9: finding doctors and lab tests from the home screen, and filtering the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void goNeedsACityThenListsTheMatchingDoctors() {
        MainActivity main = Screens.openHome();
        Spinner city = Screens.view(main, R.id.spinnerLocationDropDown);
        ((EditText) Screens.view(main, R.id.editTextDoctorOrTestName)).setText("Cardiology");

        Screens.view(main, R.id.buttonGo).performClick();
        assertEquals("Required!", ((TextView) city.getSelectedView()).getError().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        city.setSelection(1);
        Screens.view(main, R.id.buttonGo).performClick();
        assertEquals("Pune", AppPreferences.getLocationName(main));
        DoctorsActivity doctors = Screens.follow(main, DoctorsActivity.class);
        RecyclerView list = Screens.view(doctors, R.id.recyclerViewDoctors);
        assertEquals(Arrays.asList("Dr. Asha Rao"), Screens.rowTexts(list, null, R.id.textViewName));

        List<Map<String, String>> posts = TestServer.get().posts("search_doctors");
        assertEquals("Cardiology", posts.get(posts.size() - 1).get("search_term"));
        assertEquals("Pune", posts.get(posts.size() - 1).get("city"));

        // A row opens the profile; Book OPD asks a signed-out user to sign in first.
        list.getChildAt(0).performClick();
        Intent profile = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("doctor_id"));
        list.getChildAt(0).findViewById(R.id.buttonBookOPD).performClick();
        Intent login = shadowOf(doctors).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("doctor_id"));
    }

    @Test
    public void cityAndSpecializationTilesListTheirDoctors() {
        MainActivity main = Screens.openHome();
        GridView cities = Screens.view(main, R.id.expandableHeightGridViewPopularCities);
        cities.getChildAt(1).performClick();
        assertEquals("Mumbai", AppPreferences.getLocationName(main));
        DoctorsActivity doctors = Screens.follow(main, DoctorsActivity.class);
        assertEquals(Arrays.asList("Dr. Meera Shah", "Dr. Rahul Mehta"),
                Screens.rowTexts((RecyclerView) Screens.view(doctors, R.id.recyclerViewDoctors), null, R.id.textViewName));

        GridView specializations = Screens.view(main, R.id.expandableHeightGridTopSpecialization);
        specializations.getChildAt(2).performClick();
        doctors = Screens.follow(main, DoctorsActivity.class);
        assertEquals("Dermatology", doctors.getIntent().getStringExtra("search_term"));
        assertEquals(Arrays.asList("Dr. Meera Shah"),
                Screens.rowTexts((RecyclerView) Screens.view(doctors, R.id.recyclerViewDoctors), null, R.id.textViewName));
    }

    @Test
    public void goInLabModeListsTestsAndAddPutsOneInTheCart() {
        MainActivity main = Screens.openHome();
        Screens.view(main, R.id.imageViewLabTestSelected).performClick();
        ((EditText) Screens.view(main, R.id.editTextDoctorOrTestName)).setText("Lipid");
        ((Spinner) Screens.view(main, R.id.spinnerLocationDropDown)).setSelection(1);
        Screens.view(main, R.id.buttonGo).performClick();

        LabTestActivity labTests = Screens.follow(main, LabTestActivity.class);
        RecyclerView list = Screens.view(labTests, R.id.recyclerViewLabTests);
        assertEquals(Arrays.asList("Lipid Profile"), Screens.rowTexts(list, null, R.id.textViewName));
        View row = list.getChildAt(0);
        assertEquals("₹ 800", ((TextView) row.findViewById(R.id.textViewDiscountedPrice)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.textViewPrice).getVisibility());

        row.findViewById(R.id.buttonAddTest).performClick();
        assertEquals("Lipid Profile added to cart", ShadowToast.getTextOfLatestToast());
        List<LocalSavedCart> cart = AppPreferences.getCart(labTests);
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).getProduct_id());
        assertEquals("1", cart.get(0).getProduct_quantity());

        row.performClick();
        Intent profile = shadowOf(labTests).getNextStartedActivity();
        assertEquals(LabTestProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("test_id"));
    }

    @Test
    public void filterNarrowsAndOrdersTheListAndClearResetsIt() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        AppPreferences.saveLocationName(app, "Pune");
        DoctorsActivity doctors = Robolectric.buildActivity(DoctorsActivity.class,
                new Intent(app, DoctorsActivity.class).putExtra("search_term", "")).setup().get();
        RecyclerView list = Screens.view(doctors, R.id.recyclerViewDoctors);
        assertEquals(Arrays.asList("Dr. Asha Rao", "Dr. Vikram Patil"), Screens.rowTexts(list, null, R.id.textViewName));

        // Both genders, cheapest first.
        FilterActivity filter = openFilter(doctors);
        filter.findViewById(R.id.checkboxMale).performClick();
        filter.findViewById(R.id.checkboxFemale).performClick();
        filter.findViewById(R.id.radioButtonLowToHigh).performClick();
        RecyclerView.Adapter before = apply(doctors, filter);
        assertEquals("low_to_high", app.getBookingTime());
        assertEquals(Arrays.asList("Dr. Vikram Patil", "Dr. Asha Rao"), Screens.rowTexts(list, before, R.id.textViewName));
        List<Map<String, String>> posts = TestServer.get().posts("search_doctors");
        assertEquals("Male,Female", posts.get(posts.size() - 1).get("gender"));
        assertEquals("low_to_high", posts.get(posts.size() - 1).get("sort"));

        // The choices come back; Clear resets them; then women only.
        filter = openFilter(doctors);
        assertTrue(((RadioButton) filter.findViewById(R.id.radioButtonLowToHigh)).isChecked());
        assertTrue(((CheckBox) filter.findViewById(R.id.checkboxMale)).isChecked());
        shadowOf(filter).clickMenuItem(R.id.action_clear_filter);
        assertEquals("", app.getBookingTime() + app.getPatientName() + app.getPatientPhone() + app.getBookingDate());
        assertFalse(((RadioButton) filter.findViewById(R.id.radioButtonLowToHigh)).isChecked());
        assertFalse(((CheckBox) filter.findViewById(R.id.checkboxMale)).isChecked());
        filter.findViewById(R.id.checkboxFemale).performClick();
        before = apply(doctors, filter);
        assertEquals(Arrays.asList("Dr. Asha Rao"), Screens.rowTexts(list, before, R.id.textViewName));
    }

    @Test
    public void filterKeepsTheStoredDateAndClearDropsATappedOne() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        AppPreferences.saveLocationName(app, "Pune");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
        app.setBookingDate(tomorrow);
        DoctorsActivity doctors = Robolectric.buildActivity(DoctorsActivity.class,
                new Intent(app, DoctorsActivity.class).putExtra("search_term", "")).setup().get();
        RecyclerView list = Screens.view(doctors, R.id.recyclerViewDoctors);
        Screens.rowTexts(list, null, R.id.textViewName);

        // Reopened and applied untouched, the stored date stays.
        Screens.rowTexts(list, apply(doctors, openFilter(doctors)), R.id.textViewName);
        assertEquals(tomorrow, app.getBookingDate());
        List<Map<String, String>> posts = TestServer.get().posts("search_doctors");
        assertEquals(tomorrow, posts.get(posts.size() - 1).get("date"));

        // A day tapped, then Clear: Apply sends no date.
        FilterActivity filter = openFilter(doctors);
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((com.applandeo.materialcalendarview.CalendarView) filter.findViewById(R.id.calendarView)).onSelectedDayChange(
                null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        shadowOf(filter).clickMenuItem(R.id.action_clear_filter);
        Screens.rowTexts(list, apply(doctors, filter), R.id.textViewName);
        assertEquals("", app.getBookingDate());
        posts = TestServer.get().posts("search_doctors");
        assertEquals("", posts.get(posts.size() - 1).get("date"));
    }

    private FilterActivity openFilter(DoctorsActivity doctors) {
        shadowOf(doctors).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult started = shadowOf(doctors).getNextStartedActivityForResult();
        assertEquals("Doctor", started.intent.getStringExtra("use_for"));
        return Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
    }

    /** Taps Apply and hands the result back to the list, as Android does; gives the list's old adapter. */
    private RecyclerView.Adapter apply(DoctorsActivity doctors, FilterActivity filter) {
        filter.findViewById(R.id.buttonApplyFilter).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        RecyclerView.Adapter before = ((RecyclerView) doctors.findViewById(R.id.recyclerViewDoctors)).getAdapter();
        shadowOf(doctors).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        return before;
    }
}
