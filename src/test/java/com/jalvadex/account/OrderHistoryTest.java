package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.OrderHistoryActivity;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.LabelCount;
import com.jalvadex.fragments.FragmentOPDHistory;
import com.jalvadex.fragments.FragmentTestHistory;
import com.jalvadex.models.User.User;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Job 15: order history from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void bookingsOfBothKindsShowInTheirTabsAndUnfold() throws Exception {
        String mobile = Accounts.newMobile();
        User user = Accounts.verifiedUser(mobile, "Neha", "Kulkarni", "nehapass1");
        // A visit with doctor 1 (Mondays) and two of lab test 1, booked as the app books them
        String monday = nextMonday();
        JSONArray slots = Accounts.post("get_time_slots", "doctor_id", "1", "date", monday).getJSONArray("data");
        String slot = slots.getJSONObject(0).getString("da_time_from") + " - " + slots.getJSONObject(0).getString("da_time_to");
        Accounts.post("book_appointment", "doctor_id", "1", "customer_id", user.getUser_id(), "date", monday,
                "dob", "01-01-1990", "time_slots", slot, "fullname", "Neha Kulkarni", "mobile", mobile,
                "gender", "female", "details", "checkup");
        String order = Accounts.post("book_labtest", "customer_id", user.getUser_id(),
                "cart", "[{\"product_id\":\"1\",\"product_quantity\":\"2\"}]",
                "fullname", "Neha Kulkarni", "mobile", mobile, "email", "").getJSONArray("data").getString(0);

        OrderHistoryActivity history = openHistory(user);
        View opd = shownData(history, FragmentOPDHistory.class);
        View row = unfoldFirst(opd, "Dr. Asha Rao, " + monday + " " + slot);
        assertEquals("Dr. Asha Rao", text(row, R.id.textViewDoctorName));

        ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View tests = shownData(history, FragmentTestHistory.class);
        row = unfoldFirst(tests, order);
        assertEquals("Complete Blood Count", text(row, R.id.textViewTestName));
        assertEquals("Test Fees: ", text(row, R.id.textViewTestFeesText));
        assertEquals("2", text(row, R.id.textViewTestFeesTextExtra));
    }

    @Test
    public void userWithoutBookingsSeesNoData() throws Exception {
        OrderHistoryActivity history = openHistory(Accounts.verifiedUser(Accounts.newMobile(), "Om", "Pai", "ompass123"));
        for (final Class<? extends Fragment> tab : new Class[]{FragmentOPDHistory.class, FragmentTestHistory.class}) {
            final View page = Accounts.fragment(history, tab).getView();
            TestServer.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return page.findViewById(R.id.linearLayoutNoDataFound).getVisibility() == View.VISIBLE;
                }
            });
            assertEquals(View.GONE, page.findViewById(R.id.relativeLayoutData).getVisibility());
        }
    }

    /** Signs the user in, then taps the drawer's Order History. */
    private static OrderHistoryActivity openHistory(User user) {
        AppUtils.saveUserSession(RuntimeEnvironment.getApplication(), user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView navList = (ListView) main.findViewById(R.id.navList);
        for (int i = 0; i < navList.getAdapter().getCount(); i++) {
            if (((LabelCount) navList.getAdapter().getItem(i)).label.equals(AppConstants.orderHistoryLabel)) {
                shadowOf(navList).performItemClick(i);
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(OrderHistoryActivity.class, next).setup().get();
    }

    private static View shownData(OrderHistoryActivity history, Class<? extends Fragment> tab) {
        final View page = Accounts.fragment(history, tab).getView();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(R.id.relativeLayoutData).getVisibility() == View.VISIBLE;
            }
        });
        return page;
    }

    /** Checks the only header's title, taps it and returns the row that unfolds under it. */
    private static View unfoldFirst(View page, String title) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(title, text(list.getChildAt(0), R.id.list_item_genre_name));
        list.getChildAt(0).performClick();
        layOut(list);
        assertEquals(2, list.getChildCount());
        return list.getChildAt(1);
    }

    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String nextMonday() {
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }
}
