package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.DoctorProfileActivity;
import com.jalvadex.activities.DoctorsActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Job 7: Go, a city tile and a specialization tile list their doctors in DoctorsActivity. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSearchTest {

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
}
