/*
 * Covers the lab test profile, the saved cart and booking the cart. The cart lives in
 * AppPreferences as a list of LocalSavedCart entries, each a product id and quantity. setUp
 * empties it before each test, and the cart helper seeds it. openCart builds CartActivity and
 * waits until the list, measured and laid out by rows, holds the expected number of rows; row and
 * quantity read entries from that fresh layout. The profile test also installs a ProxySelector
 * that records URIs selected on the main thread, to check the page and its image load without
 * network work there.
 */
package com.jalvadex.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.BookTestActivity;
import com.jalvadex.activities.CartActivity;
import com.jalvadex.activities.LabTestProfileActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.CircleBitmapDrawable;
import com.jalvadex.models.LocalSavedCart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The lab test profile, the cart, and booking and paying for lab tests. */
@RunWith(RobolectricTestRunner.class)
public class LabTestCartTest {

    private Application app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // An empty list is saved so no test sees entries left in preferences by an earlier one.
        AppPreferences.saveCart(app, new ArrayList<LocalSavedCart>());
    }

    @Test
    public void labTestProfileShowsOfferMapFoldsAndBookPutsItInTheCart() throws Exception {
        // Notes each request the main thread makes, to see the hospital image fetched off it.
        final ProxySelector system = ProxySelector.getDefault();
        // Filled through select from whichever thread opens a connection, and read on the test
        // thread after the wait.
        final List<URI> fromMainThread = new ArrayList<>();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only requests made while on the main looper's thread are noted. Every request is
                // still routed through the saved default selector.
                if (Looper.myLooper() == Looper.getMainLooper()) fromMainThread.add(uri);
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                system.connectFailed(uri, address, e);
            }
        });
        final Intent intent = new Intent(app, LabTestProfileActivity.class)
                .putExtra("test_id", "1").putExtra("test_name", "Complete Blood Count");
        // Without the details (no network), Book does nothing.
        TestServer.offline(new Runnable() {
            @Override
            public void run() {
                LabTestProfileActivity offline = Robolectric.buildActivity(LabTestProfileActivity.class, intent).setup().get();
                // With the network off, the screen reports the failure as a toast and shows no
                // details.
                TestServer.waitForToast("Internet not found!");
                // Without loaded details the Book button starts nothing.
                offline.findViewById(R.id.buttonBookOpdNow).performClick();
                assertNull(shadowOf(offline).getNextStartedActivity());
            }
        });
        final LabTestProfileActivity activity = Robolectric.buildActivity(LabTestProfileActivity.class, intent).setup().get();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done when the progress is hidden and the hospital image is set as a
                // CircleBitmapDrawable, meaning the image fetch has completed.
                return activity.findViewById(R.id.linearLayoutProgressBar).getVisibility() == View.GONE
                        && ((ImageView) activity.findViewById(R.id.imageViewUserImage)).getDrawable() instanceof CircleBitmapDrawable;
            }
        });
        // The default selector is put back before the check, so the recorder does not stay
        // installed past this point.
        ProxySelector.setDefault(system);
        // Comparing with an empty list makes a failure print the URIs the main thread requested.
        assertEquals(new ArrayList<URI>(), fromMainThread);
        assertEquals("Complete Blood Count", text(activity.findViewById(R.id.textViewDoctorName)));
        assertEquals("₹ 400", text(activity.findViewById(R.id.textViewPrice)));
        assertEquals("₹ 300", text(activity.findViewById(R.id.textViewDiscountedPrice)));
        // List price 400 against offer price 300 gives (400 - 300) / 400 = 25%.
        assertEquals("Save 25%", text(activity.findViewById(R.id.textViewDiscountPercentage)));
        List<MarkerOptions> markers = BookingTestSupport.markers(
                (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map));
        assertEquals(1, markers.size());
        assertEquals(new LatLng(18.5308, 73.8770), markers.get(0).getPosition());

        View parameters = activity.findViewById(R.id.textViewParameters);
        assertEquals("Haemoglobin, RBC, WBC, Platelets", text(parameters));
        activity.findViewById(R.id.imageViewParametersUpDownImage).performClick();
        assertEquals(View.GONE, parameters.getVisibility());
        activity.findViewById(R.id.imageViewParametersUpDownImage).performClick();
        assertEquals(View.VISIBLE, parameters.getVisibility());

        activity.findViewById(R.id.buttonBookOpdNow).performClick();
        // Book adds this test to the emptied cart with quantity 1, both stored as strings, then
        // opens CartActivity.
        assertEquals("[{\"product_id\":\"1\",\"product_quantity\":\"1\"}]", new Gson().toJson(AppPreferences.getCart(app)));
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartQuantityStaysAtLeastOneAndRemoveEmptiesTheCart() {
        AppUtils.logout(app);
        // Two entries, ids 1 and 2, each with quantity 1, so openCart waits for two rows.
        AppPreferences.saveCart(app, cart("1", "1", "2", "1"));
        CartActivity cart = openCart(new Intent(app, CartActivity.class), 2);
        View first = row(cart, 0);
        assertEquals("Complete Blood Count", text(first.findViewById(R.id.textViewName)));
        // Plus raises quantity to 2. Minus then brings it to 1, and a second minus is refused with
        // a toast, leaving it at 1.
        first.findViewById(R.id.imageViewIncreaseQuantity).performClick();
        assertEquals("2", quantity(cart, 0));
        // The row is fetched again after each tap because the list re-binds and lays out anew.
        row(cart, 0).findViewById(R.id.imageViewDecreaseQuantity).performClick();
        assertEquals("1", quantity(cart, 0));
        row(cart, 0).findViewById(R.id.imageViewDecreaseQuantity).performClick();
        assertEquals("1", quantity(cart, 0));
        assertEquals("Quantity cannot be less than 1", ShadowToast.getTextOfLatestToast());
        // Raised to 2 again, which the reopened cart must still show.
        row(cart, 0).findViewById(R.id.imageViewIncreaseQuantity).performClick();
        View remove = row(cart, 1).findViewById(R.id.buttonRemove);
        remove.performClick();
        // A second tap before the list re-binds removes nothing more.
        remove.performClick();
        // Only the first entry remains after the double tap.
        assertEquals(1, rows(cart).getChildCount());

        // Signed out, proceed asks for sign-in first.
        cart.findViewById(R.id.buttonProceed).performClick();
        Intent login = shadowOf(cart).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("for_book_test_page"));

        // Reopened (as after sign-in), the cart is as left; removing the last test empties it.
        CartActivity again = openCart(new Intent(app, CartActivity.class).putExtra("direct_from_login", "1"), 1);
        assertEquals("2", quantity(again, 0));
        row(again, 0).findViewById(R.id.buttonRemove).performClick();
        // Removing the last entry shows the empty-cart message and saves an empty list.
        assertEquals(View.VISIBLE, again.findViewById(R.id.textViewEmptyCart).getVisibility());
        assertEquals("[]", new Gson().toJson(AppPreferences.getCart(app)));
        again.onBackPressed();
        // Back from this cart, opened with direct_from_login = "1", starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        CartActivity empty = Robolectric.buildActivity(CartActivity.class, new Intent(app, CartActivity.class)).setup().get();
        // A cart opened on empty preferences shows the empty message as soon as it is set up.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textViewEmptyCart).getVisibility());
    }

    @Test
    public void bookingTheCartIsStoredAndReachesPayment() {
        String mobile = TestServer.newMobile();
        BookingTestSupport.signIn(mobile);
        // Id 1 with quantity 2 and id 2 with quantity 1, so openCart waits for two rows.
        AppPreferences.saveCart(app, cart("1", "2", "2", "1"));
        CartActivity cart = openCart(new Intent(app, CartActivity.class), 2);
        cart.findViewById(R.id.buttonProceed).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(BookTestActivity.class.getName(), next.getComponent().getClassName());

        final BookTestActivity book = Robolectric.buildActivity(BookTestActivity.class, next).setup().get();
        final TextView total = (TextView) book.findViewById(R.id.textViewTotal);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The total stays empty until the product prices load, so its first text marks the
                // load as finished.
                return total.getText().length() > 0;
            }
        });
        // 2 x 300 (offer price) + 1 x 800
        assertEquals("₹ 1400", total.getText().toString());

        // Baseline count, so the assertions below look only at this test's own booking post.
        int before = TestServer.get().posts("book_labtest").size();
        book.findViewById(R.id.buttonProceedToPayment).performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(book).peekNextStartedActivity() != null;
            }
        });
        List<Map<String, String>> posts = TestServer.get().posts("book_labtest");
        assertEquals(before + 1, posts.size());
        Map<String, String> booking = posts.get(before);
        assertEquals("u" + mobile, booking.get("customer_id"));
        // The cart is posted as Gson's JSON of the entries, so the same list serialized here must
        // match it exactly.
        assertEquals(new Gson().toJson(cart("1", "2", "2", "1")), booking.get("cart"));
        assertEquals(mobile, booking.get("mobile"));
        // Mobile and email come from the session saved by BookingTestSupport.signIn, where the
        // email is built from the mobile.
        assertEquals(mobile + "@mail.example", booking.get("email"));

        Intent payment = shadowOf(book).getNextStartedActivity();
        // Compared by full class name, since this file does not import WebViewActivity.
        assertEquals("com.jalvadex.cc_avenue.WebViewActivity", payment.getComponent().getClassName());
        // The amount is the 1400 total, as a plain number without the currency sign.
        assertEquals("1400", payment.getStringExtra("amount"));
        assertEquals("Test Patient", payment.getStringExtra("billing_name"));
        assertEquals(mobile, payment.getStringExtra("billing_tel"));
        assertTrue(payment.getStringExtra("rsa_key").length() > 0);
    }

    /**
     * Builds a two-entry cart in the given order, with ids and quantities kept as strings.
     */
    private static ArrayList<LocalSavedCart> cart(String id1, String qty1, String id2, String qty2) {
        ArrayList<LocalSavedCart> cart = new ArrayList<>();
        cart.add(new LocalSavedCart(id1, qty1));
        cart.add(new LocalSavedCart(id2, qty2));
        return cart;
    }

    private static CartActivity openCart(Intent intent, final int rows) {
        // The wait below succeeds only once the laid-out list holds exactly rows children.
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class, intent).setup().get();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(cart).getChildCount() == rows;
            }
        });
        return cart;
    }

    /** The cart list after a layout pass, as the screen shows it. */
    private static RecyclerView rows(CartActivity cart) {
        // Each call idles the main looper, then measures and lays out the list at exactly 1080 by
        // 1920. This makes the RecyclerView create and bind child views for its entries, which it
        // has none of until a layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(CartActivity cart, int position) {
        // Each call lays the list out again, so the row reflects the latest tap; position is an
        // index among the laid-out children.
        return rows(cart).getChildAt(position);
    }

    private static String quantity(CartActivity cart, int position) {
        return text(row(cart, position).findViewById(R.id.textViewQuantity));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
