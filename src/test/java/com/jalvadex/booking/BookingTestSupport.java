/*
 * Shared helpers for the booking tests. PostRecordingWebView is a Robolectric shadow that keeps
 * the URL and body of the last postUrl call. payUnpaidOrder reads those values to replay the
 * payment form post with HttpURLConnection and feed the resulting redirect into the screen's
 * WebViewClient. signIn saves a verified user session directly, without the sign-in screens.
 * markers runs a SupportMapFragment's map callback and returns its markers. showsText searches a
 * view tree for a shown TextView with exactly the given text.
 */
package com.jalvadex.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalvadex.R;
import com.jalvadex.cc_avenue.StatusActivity;
import com.jalvadex.cc_avenue.WebViewActivity;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.models.User.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Small helpers shared by the booking tests. */
final class BookingTestSupport {

    /** Robolectric's WebView keeps no record of postUrl; this one does. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Both fields stay null until the page calls postUrl; each call overwrites them, so only
         * the latest post is kept.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /** Saves a signed-in, verified user as sign-in does. */
    static User signIn(String mobile) {
        User user = new User();
        // The id is "u" followed by the mobile, which the booking tests expect back as
        // customer_id.
        user.setUser_id("u" + mobile);
        user.setFirst_name("Test");
        user.setLast_name("Patient");
        user.setUser_name("Test Patient");
        user.setMobile(mobile);
        user.setEmail(mobile + "@mail.example");
        user.setDob("01-01-1990");
        user.setGender("male");
        user.setMobile_verified("yes");
        // The session is stored in the application's saved state, so every activity built
        // afterwards in the same test sees a signed-in user.
        AppUtils.saveUserSession(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** The markers the screen put on its map stand-in. */
    static List<MarkerOptions> markers(SupportMapFragment fragment) {
        // A one-element array lets the anonymous callback hand the map back, since a captured
        // local must be final.
        final GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        // Idling the main looper runs the pending onMapReady before map[0] is read; if the
        // callback never ran, map[0] is still null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0].getMarkers();
    }

    /**
     * Depth-first search that is true when this view or any descendant is a TextView whose text
     * equals text exactly. isShown also requires every ancestor to be visible, so text in a hidden
     * section does not count.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Opens the payment screen from its intent, sends what it posted to the gateway stand-in (the
     * test stands in for the WebView's engine), hands the gateway's redirect to the screen's
     * WebViewClient and checks that it ends, its progress gone, on StatusActivity showing "Aborted" (unpaid).
     */
    static void payUnpaidOrder(Intent paymentIntent) throws Exception {
        assertEquals(WebViewActivity.class.getName(), paymentIntent.getComponent().getClassName());
        Activity payment = Robolectric.buildActivity(WebViewActivity.class, paymentIntent).setup().get();
        WebView webView = (WebView) payment.findViewById(R.id.webview);
        PostRecordingWebView shadow = Shadow.extract(webView);
        // On creation the page must already have posted the order form to the gateway's initTrans
        // URL.
        assertEquals("http://gateway.example/transaction/initTrans", shadow.postedUrl);
        // The latest dialog is the progress shown while the gateway loads, and it must be gone
        // once the redirect is handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        HttpURLConnection connection = (HttpURLConnection) new URL(shadow.postedUrl).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read here and
        // handed to the WebViewClient as the engine would.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(shadow.postedData);
        out.close();
        assertEquals(302, connection.getResponseCode());
        String redirect = connection.getHeaderField("Location");
        assertNotNull(redirect);

        // True from shouldOverrideUrlLoading means the screen handled the redirect itself. It must
        // also close the progress, start StatusActivity and finish.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));
        assertFalse(progress.isShowing());
        Intent status = shadowOf(payment).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(payment.isFinishing());
        Activity shown = Robolectric.buildActivity(StatusActivity.class, status).setup().get();
        // The status screen is built from the started intent, and the helper requires a visible
        // "Aborted" in it.
        assertTrue(showsText(shown.getWindow().getDecorView(), "Aborted"));
    }

    private BookingTestSupport() {
    }
}
