package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.DoctorsActivity;
import com.jalvadex.activities.FilterActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Job 9: the filter action narrows and orders the doctor list; Clear resets the choices. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() {
        TestServer.get();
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
