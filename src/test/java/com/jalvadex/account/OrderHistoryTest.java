/*
 * Tests the order history screen, reached from the drawer of a signed-in main screen. It has two
 * tabs: doctor appointments and lab test orders. Bookings are made directly through the API with
 * the same form fields the app uses, then each tab's page is polled until a given view shows. Each
 * page lists collapsible headers in a RecyclerView, and tapping a header adds its detail row below
 * it. Further tests cover an empty history, paging in pages of ten when the list is scrolled to
 * the end, and an offline first load that must hide the progress bar and show an error toast.
 */
package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.OrderHistoryActivity;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.fragments.FragmentOPDHistory;
import com.jalvadex.fragments.FragmentTestHistory;
import com.jalvadex.models.User.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Order history from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void bookingsOfBothKindsShowInTheirTabsAndUnfold() throws Exception {
        String mobile = TestServer.newMobile();
        User user = Accounts.verifiedUser(mobile, "Neha", "Kulkarni", "nehapass1");
        // A visit to doctor 1 (Mondays) and two of lab test 1, booked with the app's form fields
        Calendar day = Calendar.getInstance();
        // Advances at least one day, so the date is always in the future and lands on the next
        // Monday; when today is a Monday it moves a full week ahead.
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        String monday = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
        // The first offered slot for that date is booked. Its from and to times joined by " - "
        // form both the time_slots value and part of the expected header title.
        JSONObject slot = Accounts.post("get_time_slots", "doctor_id", "1", "date", monday).getJSONArray("data").getJSONObject(0);
        String slotText = slot.getString("da_time_from") + " - " + slot.getString("da_time_to");
        Accounts.post("book_appointment", "doctor_id", "1", "customer_id", user.getUser_id(), "date", monday,
                "dob", "01-01-1990", "time_slots", slotText, "fullname", "Neha Kulkarni", "mobile", mobile,
                "gender", "female", "details", "checkup");
        // The first string in the reply's data array becomes the expected header title on the
        // second tab.
        String order = Accounts.post("book_labtest", "customer_id", user.getUser_id(),
                "cart", "[{\"product_id\":\"1\",\"product_quantity\":\"2\"}]",
                "fullname", "Neha Kulkarni", "mobile", mobile, "email", "").getJSONArray("data").getString(0);

        OrderHistoryActivity history = openHistory(user);
        // The first tab's header title combines the doctor name, the Monday date and the slot
        // range booked above.
        View row = unfoldOnlyHeader(shownPage(history, FragmentOPDHistory.class, R.id.relativeLayoutData),
                "Dr. Asha Rao, " + monday + " " + slotText);
        assertEquals("Dr. Asha Rao", Accounts.text(row, R.id.textViewDoctorName));

        ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(1).select();
        row = unfoldOnlyHeader(shownPage(history, FragmentTestHistory.class, R.id.relativeLayoutData), order);
        assertEquals("Complete Blood Count", Accounts.text(row, R.id.textViewTestName));
        assertEquals("Test Fees: ", Accounts.text(row, R.id.textViewTestFeesText));
        // This value matches the product_quantity of 2 in the cart posted above.
        assertEquals("2", Accounts.text(row, R.id.textViewTestFeesTextExtra));
    }

    @Test
    public void userWithoutBookingsSeesNoData() throws Exception {
        OrderHistoryActivity history = openHistory(Accounts.verifiedUser(TestServer.newMobile(), "Om", "Pai", "ompass123"));
        for (Class<? extends Fragment> tab : new Class[]{FragmentOPDHistory.class, FragmentTestHistory.class}) {
            // For a user with no bookings, each tab must switch to its no-data view and hide the
            // data container.
            View page = shownPage(history, tab, R.id.linearLayoutNoDataFound);
            assertEquals(View.GONE, page.findViewById(R.id.relativeLayoutData).getVisibility());
        }
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPage() throws Exception {
        String mobile = TestServer.newMobile();
        User user = Accounts.verifiedUser(mobile, "Ravi", "Nair", "ravipass1");
        // Eleven orders is one more than the ten rows of the first page, so exactly one row should
        // arrive with the second page.
        for (int i = 0; i < 11; i++) {
            Accounts.post("book_labtest", "customer_id", user.getUser_id(), "cart", "[{\"product_id\":\"1\",\"product_quantity\":\"1\"}]",
                    "fullname", "Ravi Nair", "mobile", mobile, "email", "");
        }
        OrderHistoryActivity history = openHistory(user);
        ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(1).select();
        final RecyclerView list = (RecyclerView) shownPage(history, FragmentTestHistory.class, R.id.relativeLayoutData).findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // The RecyclerView needs a real size before it can lay out rows and scroll; with a height
        // of 200 px, a 5000 px scroll reaches the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        list.scrollBy(0, 5000);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 11;
            }
        });

        // A recreated page view starts again from the first page.
        FragmentTestHistory tab = Accounts.fragment(history, FragmentTestHistory.class);
        // Detaching and reattaching recreates the fragment's view on the same fragment instance,
        // and the assertion below expects the row count to go back to one page.
        history.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        history.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        RecyclerView again = (RecyclerView) shownPage(history, FragmentTestHistory.class, R.id.relativeLayoutData).findViewById(R.id.recyclerView);
        assertEquals(10, again.getAdapter().getItemCount());
    }

    @Test
    public void aFailedFirstPageLeavesNoProgressShowing() throws Exception {
        final User user = Accounts.verifiedUser(TestServer.newMobile(), "Isha", "Rane", "ishapass1");
        // offline points the HTTPS proxy at a closed port, so every HTTPS request made inside
        // these steps fails to connect.
        TestServer.offline(new Runnable() {
            @Override
            public void run() {
                OrderHistoryActivity history = openHistory(user);
                for (Class<? extends Fragment> tab : new Class[]{FragmentOPDHistory.class, FragmentTestHistory.class}) {
                    // The progress view must end up GONE on both tabs even though no page loaded.
                    shownPage(history, tab, R.id.linearLayoutProgressBar, View.GONE);
                }
                assertEquals("Internet not found!", ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Signs the user in, then taps the drawer's Order History. */
    private static OrderHistoryActivity openHistory(User user) {
        // Saving the session first means MainActivity is built signed in.
        AppUtils.saveUserSession(RuntimeEnvironment.getApplication(), user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Accounts.tapDrawerItem(main, AppConstants.orderHistoryLabel);
        // Reuses the intent main started, so OrderHistoryActivity receives whatever extras the
        // drawer put into it.
        return Robolectric.buildActivity(OrderHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The tab's page once the given view of it shows. */
    private static View shownPage(OrderHistoryActivity history, Class<? extends Fragment> tab, int shown) {
        return shownPage(history, tab, shown, View.VISIBLE);
    }

    /** The tab's page once the given view of it has the given visibility. */
    private static View shownPage(OrderHistoryActivity history, Class<? extends Fragment> tab, final int id, final int visibility) {
        // The fragment's view is read once before polling, so the wait assumes that view is not
        // replaced meanwhile.
        final View page = Accounts.fragment(history, tab).getView();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(id).getVisibility() == visibility;
            }
        });
        return page;
    }

    /** Checks the only header's title, taps it and returns the row that unfolds under it. */
    private static View unfoldOnlyHeader(View page, String title) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Rows are bound as children only after a measure and layout pass, done here at a fixed
        // 480 by 800 size.
        layOut(list);
        // One child means a single header with nothing unfolded; after the tap, two children means
        // its detail row was inserted at index 1.
        assertEquals(1, list.getChildCount());
        assertEquals(title, Accounts.text(list.getChildAt(0), R.id.list_item_genre_name));
        list.getChildAt(0).performClick();
        layOut(list);
        assertEquals(2, list.getChildCount());
        return list.getChildAt(1);
    }

    private static void layOut(RecyclerView list) {
        // Idles first so adapter changes posted by the click are applied before the layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
