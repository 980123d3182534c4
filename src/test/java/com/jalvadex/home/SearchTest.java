/*
 * Covers the search paths out of the home screen against TestServer. Go with a typed term and a
 * chosen city opens the doctors list, city and specialization tiles open their own lists, and lab
 * mode opens lab tests whose Add button fills the saved cart. The filter screen reorders and
 * narrows the doctors list. Each step follows the started intent with Screens.follow and reads
 * rows with Screens.rowTexts. The posts TestServer records for search_doctors show the term, city,
 * gender, sort and date that were sent. Filter results are handed back by hand through
 * receiveResult, and the adapter from before is passed to rowTexts so it waits for the new list.
 * Filter choices live on ApplicationClass and the city in AppPreferences. One test binds adapters
 * directly to check that an item without an image replaces the image its reused view showed.
 */
package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.DoctorProfileActivity;
import com.jalvadex.activities.DoctorsActivity;
import com.jalvadex.activities.FilterActivity;
import com.jalvadex.activities.LabTestActivity;
import com.jalvadex.activities.LabTestProfileActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.adapters.DoctorsRecyclerViewAdapter;
import com.jalvadex.adapters.ExpandableGridHomeTopSpecializationAdapter;
import com.jalvadex.adapters.LabTestsRecyclerViewAdapter;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.ApplicationClass;
import com.jalvadex.models.DoctorsData.Doctors_data;
import com.jalvadex.models.Home.Top_specialization_data;
import com.jalvadex.models.LabTests.Lab_test;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Finding doctors and lab tests from the home screen, and filtering the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // Touches TestServer before any activity is built.
        TestServer.get();
    }

    @Test
    public void goNeedsACityThenListsTheMatchingDoctors() throws Exception {
        // Without the cities (no network) the spinner is empty: Go does nothing.
        TestServer.offline(new Runnable() {
            @Override
            public void run() {
                // Built inside the offline block, so the cities request cannot succeed.
                MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
                // Waits for the no-network toast, so the failed load has been handled before Go is
                // tapped.
                TestServer.waitForToast("Internet not found!");
                Screens.view(offline, R.id.buttonGo).performClick();
                // With no cities loaded, Go starts no activity.
                assertNull(shadowOf(offline).getNextStartedActivity());
            }
        });

        MainActivity main = Screens.openHome();
        Spinner city = Screens.view(main, R.id.spinnerLocationDropDown);
        ((EditText) Screens.view(main, R.id.editTextDoctorOrTestName)).setText("Cardiology");

        Screens.view(main, R.id.buttonGo).performClick();
        // A term is typed but the city prompt is still selected, so Go marks the spinner's
        // selected view "Required!" and starts nothing.
        assertEquals("Required!", ((TextView) city.getSelectedView()).getError().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Position 1 is "Pune", the first real city after the prompt.
        city.setSelection(1);
        Screens.view(main, R.id.buttonGo).performClick();
        // Go stores the chosen city's name in AppPreferences before the list starts.
        assertEquals("Pune", AppPreferences.getLocationName(main));
        DoctorsActivity doctors = Screens.follow(main, DoctorsActivity.class);
        RecyclerView list = Screens.view(doctors, R.id.recyclerViewDoctors);
        // Only one doctor matches the term in this city.
        assertEquals(Arrays.asList("Dr. Asha Rao"), Screens.rowTexts(list, null, R.id.textViewName));

        List<Map<String, String>> posts = TestServer.get().posts("search_doctors");
        // The latest post is the search this Go produced, carrying the typed term and the chosen
        // city.
        assertEquals("Cardiology", posts.get(posts.size() - 1).get("search_term"));
        assertEquals("Pune", posts.get(posts.size() - 1).get("city"));

        // A row opens the profile; Book OPD asks a signed-out user to sign in first.
        list.getChildAt(0).performClick();
        // A row tap starts the profile with the row's doctor_id, here "1".
        Intent profile = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("doctor_id"));
        list.getChildAt(0).findViewById(R.id.buttonBookOPD).performClick();
        // With no session saved, Book OPD starts the login screen, passing the same doctor_id.
        Intent login = shadowOf(doctors).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("doctor_id"));
    }

    @Test
    public void rowsAndTilesWithoutAnImageDropTheImageTheirReusedViewShowed() {
        // Built without waiting for home data; the adapters below are created and bound directly,
        // with the activity as context and as their third argument.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Gson gson = new Gson();
        ArrayList<Doctors_data> doctors = new ArrayList<>();
        // Gson fills only the named fields, so each item has a name and an empty image URL and
        // nothing else.
        doctors.add(gson.fromJson("{\"d_name\":\"Dr. No Photo\",\"d_image_url\":\"\"}", Doctors_data.class));
        assertImageDropped(new DoctorsRecyclerViewAdapter(main, doctors, main), main);

        ArrayList<Lab_test> labTests = new ArrayList<>();
        labTests.add(gson.fromJson("{\"name\":\"No Photo Test\",\"offer_price\":\"0\",\"h_image_url\":\"\"}", Lab_test.class));
        // The lab test adapter takes null for its fourth argument here.
        assertImageDropped(new LabTestsRecyclerViewAdapter(main, labTests, main, null), main);

        ArrayList<Top_specialization_data> specializations = new ArrayList<>();
        specializations.add(gson.fromJson("{\"title\":\"No Photo\",\"image_url\":\"\"}", Top_specialization_data.class));
        ExpandableGridHomeTopSpecializationAdapter tiles = new ExpandableGridHomeTopSpecializationAdapter(main,
                R.layout.list_item_specialization, specializations, main);
        GridView grid = Screens.view(main, R.id.expandableHeightGridTopSpecialization);
        // With no convertView the adapter inflates a new tile. The second call below passes that
        // tile back in, as a recycled grid tile would be.
        View tile = tiles.getView(0, null, grid);
        ImageView image = tile.findViewById(R.id.squareImageView);
        // Gives the tile a 4x4 bitmap, so there is an existing drawable for the rebind to replace.
        image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Drawable previous = image.getDrawable();
        tiles.getView(0, tile, grid);
        // The check is only that the drawable instance changed after binding an empty image URL;
        // it does not require an empty image view.
        assertNotSame(previous, image.getDrawable());
    }

    /** Puts another image on a row, as a recycled row has, then binds position 0 to it. */
    @SuppressWarnings("unchecked")
    private static void assertImageDropped(RecyclerView.Adapter adapter, Activity activity) {
        // Creates a holder with a bare FrameLayout as parent and view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = holder.itemView.findViewById(R.id.squareImageView);
        // Gives the row a 4x4 bitmap to play the part of an image left over from reuse.
        image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Drawable previous = image.getDrawable();
        // Binds position 0, the item with an empty image URL, onto the holder already showing that
        // bitmap.
        adapter.onBindViewHolder(holder, 0);
        assertNotSame(previous, image.getDrawable());
    }

    @Test
    public void cityAndSpecializationTilesListTheirDoctors() {
        MainActivity main = Screens.openHome();
        GridView cities = Screens.view(main, R.id.expandableHeightGridViewPopularCities);
        // Child 1 of the cities grid is Mumbai; tapping it saves the city and starts the doctors
        // list.
        cities.getChildAt(1).performClick();
        assertEquals("Mumbai", AppPreferences.getLocationName(main));
        DoctorsActivity doctors = Screens.follow(main, DoctorsActivity.class);
        // Two doctors are listed for Mumbai, in server order.
        assertEquals(Arrays.asList("Dr. Meera Shah", "Dr. Rahul Mehta"),
                Screens.rowTexts((RecyclerView) Screens.view(doctors, R.id.recyclerViewDoctors), null, R.id.textViewName));

        GridView specializations = Screens.view(main, R.id.expandableHeightGridTopSpecialization);
        // Child 2 of the specializations grid carries "Dermatology" as the search_term extra to
        // the new list.
        specializations.getChildAt(2).performClick();
        doctors = Screens.follow(main, DoctorsActivity.class);
        assertEquals("Dermatology", doctors.getIntent().getStringExtra("search_term"));
        assertEquals(Arrays.asList("Dr. Meera Shah"),
                Screens.rowTexts((RecyclerView) Screens.view(doctors, R.id.recyclerViewDoctors), null, R.id.textViewName));
    }

    @Test
    public void goInLabModeListsTestsAndAddPutsOneInTheCart() {
        MainActivity main = Screens.openHome();
        // This image switches the search to lab tests, so Go starts LabTestActivity instead of the
        // doctors list.
        Screens.view(main, R.id.imageViewLabTestSelected).performClick();
        ((EditText) Screens.view(main, R.id.editTextDoctorOrTestName)).setText("Lipid");
        ((Spinner) Screens.view(main, R.id.spinnerLocationDropDown)).setSelection(1);
        Screens.view(main, R.id.buttonGo).performClick();

        LabTestActivity labTests = Screens.follow(main, LabTestActivity.class);
        RecyclerView list = Screens.view(labTests, R.id.recyclerViewLabTests);
        assertEquals(Arrays.asList("Lipid Profile"), Screens.rowTexts(list, null, R.id.textViewName));
        View row = list.getChildAt(0);
        // The row shows the offer price with a rupee sign and hides the plain price view.
        assertEquals("₹ 800", ((TextView) row.findViewById(R.id.textViewDiscountedPrice)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.textViewPrice).getVisibility());

        // Add shows a toast naming the test and saves one cart entry: product id "2", quantity
        // "1".
        row.findViewById(R.id.buttonAddTest).performClick();
        assertEquals("Lipid Profile added to cart", ShadowToast.getTextOfLatestToast());
        List<LocalSavedCart> cart = AppPreferences.getCart(labTests);
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).getProduct_id());
        assertEquals("1", cart.get(0).getProduct_quantity());

        // A row tap opens the test's profile with the same id, "2", that went into the cart.
        row.performClick();
        Intent profile = shadowOf(labTests).getNextStartedActivity();
        assertEquals(LabTestProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("test_id"));
    }

    @Test
    public void filterNarrowsAndOrdersTheListAndClearResetsIt() {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // The city is saved straight into AppPreferences and the list is built with an empty
        // search_term, skipping the home screen.
        AppPreferences.saveLocationName(app, "Pune");
        DoctorsActivity doctors = Robolectric.buildActivity(DoctorsActivity.class,
                new Intent(app, DoctorsActivity.class).putExtra("search_term", "")).setup().get();
        RecyclerView list = Screens.view(doctors, R.id.recyclerViewDoctors);
        // Unfiltered, the two doctors for this city arrive in server order.
        assertEquals(Arrays.asList("Dr. Asha Rao", "Dr. Vikram Patil"), Screens.rowTexts(list, null, R.id.textViewName));

        // Both genders, cheapest first.
        FilterActivity filter = openFilter(doctors);
        // Each checkbox starts unchecked, so one tap turns it on.
        filter.findViewById(R.id.checkboxMale).performClick();
        filter.findViewById(R.id.checkboxFemale).performClick();
        filter.findViewById(R.id.radioButtonLowToHigh).performClick();
        // apply returns the adapter in place before the result, so rowTexts waits until a
        // different one is installed.
        RecyclerView.Adapter before = apply(doctors, filter);
        assertEquals("low_to_high", app.getSortOrder());
        // Low-to-high reverses the two rows. The genders are posted comma-joined, as
        // "Male,Female".
        assertEquals(Arrays.asList("Dr. Vikram Patil", "Dr. Asha Rao"), Screens.rowTexts(list, before, R.id.textViewName));
        List<Map<String, String>> posts = TestServer.get().posts("search_doctors");
        assertEquals("Male,Female", posts.get(posts.size() - 1).get("gender"));
        assertEquals("low_to_high", posts.get(posts.size() - 1).get("sort"));

        // The choices come back; Clear resets them; then women only.
        filter = openFilter(doctors);
        // Reopened, the filter shows the choices stored on ApplicationClass.
        assertTrue(((RadioButton) filter.findViewById(R.id.radioButtonLowToHigh)).isChecked());
        assertTrue(((CheckBox) filter.findViewById(R.id.checkboxMale)).isChecked());
        shadowOf(filter).clickMenuItem(R.id.action_clear_filter);
        // Clear empties the sort, both gender filters and the booking date, so all four joined
        // must be "".
        assertEquals("", app.getSortOrder() + app.getMaleFilter() + app.getFemaleFilter() + app.getBookingDate());
        assertFalse(((RadioButton) filter.findViewById(R.id.radioButtonLowToHigh)).isChecked());
        assertFalse(((CheckBox) filter.findViewById(R.id.checkboxMale)).isChecked());
        // Only the female box checked leaves one doctor.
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
        // Formats tomorrow as two-digit day, two-digit month and four-digit year, dash-separated.
        // Locale.US keeps the digits ASCII.
        String tomorrow = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
        // The date is stored on ApplicationClass before the list is built, so the filter starts
        // with it.
        app.setBookingDate(tomorrow);
        DoctorsActivity doctors = Robolectric.buildActivity(DoctorsActivity.class,
                new Intent(app, DoctorsActivity.class).putExtra("search_term", "")).setup().get();
        RecyclerView list = Screens.view(doctors, R.id.recyclerViewDoctors);
        // Waits for the first list, so the adapter captured by apply below is the loaded one.
        Screens.rowTexts(list, null, R.id.textViewName);

        // Reopened and applied untouched, the stored date stays.
        Screens.rowTexts(list, apply(doctors, openFilter(doctors)), R.id.textViewName);
        assertEquals(tomorrow, app.getBookingDate());
        List<Map<String, String>> posts = TestServer.get().posts("search_doctors");
        // The stored date is posted unchanged with the search.
        assertEquals(tomorrow, posts.get(posts.size() - 1).get("date"));

        // A day tapped, then Clear: Apply sends no date.
        FilterActivity filter = openFilter(doctors);
        // Moves one more day ahead, so the tapped day differs from the stored one.
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((com.applandeo.materialcalendarview.CalendarView) filter.findViewById(R.id.calendarView)).onSelectedDayChange(
                null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Clear after a tap must drop the tapped day as well as the stored one.
        shadowOf(filter).clickMenuItem(R.id.action_clear_filter);
        Screens.rowTexts(list, apply(doctors, filter), R.id.textViewName);
        assertEquals("", app.getBookingDate());
        posts = TestServer.get().posts("search_doctors");
        // The date is still posted, as an empty string.
        assertEquals("", posts.get(posts.size() - 1).get("date"));
    }

    private FilterActivity openFilter(DoctorsActivity doctors) {
        // The filter menu item starts FilterActivity for a result, marked for doctors through
        // use_for.
        shadowOf(doctors).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult started = shadowOf(doctors).getNextStartedActivityForResult();
        assertEquals("Doctor", started.intent.getStringExtra("use_for"));
        // Builds FilterActivity from the intent that was actually started, extras included.
        return Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
    }

    /** Taps Apply and hands the result back to the list, as Android does; gives the list's old adapter. */
    private RecyclerView.Adapter apply(DoctorsActivity doctors, FilterActivity filter) {
        filter.findViewById(R.id.buttonApplyFilter).performClick();
        // Apply must finish the filter with RESULT_OK.
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The old adapter is captured before the result is delivered, so the caller's rowTexts
        // waits until the list has been replaced.
        RecyclerView.Adapter before = ((RecyclerView) doctors.findViewById(R.id.recyclerViewDoctors)).getAdapter();
        // receiveResult matches the filter's starting intent to the pending request and calls the
        // list's onActivityResult with the filter's result intent.
        shadowOf(doctors).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        return before;
    }
}
