/*
 * Shared helpers for the account tests. They make raw form posts to the API, offer a
 * sign-up-and-verify shortcut, look up what the server received, and click, type, read and find
 * fragments in views. Posts go straight over HttpURLConnection without the app, so tests can set
 * up users and bookings quickly. The server records every post, and sent reads those records back.
 * The wait helpers build on TestServer.waitUntil, which idles the main looper and polls a
 * condition.
 */
package com.jalvadex.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.classes.LabelCount;
import com.jalvadex.models.User.User;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Helpers for the account tests. */
final class Accounts {

    /** Posts form fields (name, value, ...) to an endpoint through the proxy; returns the reply. */
    static JSONObject post(String endpoint, String... fields) throws Exception {
        // Every body starts with the two fields the app's own requests carry. Fields arrive as
        // name, value pairs, so an odd count throws ArrayIndexOutOfBoundsException at fields[i +
        // 1]. Only values are URL-encoded, so names must already be form-safe.
        StringBuilder body = new StringBuilder("app_version=1.0&device_unique_id=test");
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + endpoint).openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        // The \A delimiter makes next() return the whole stream as one token, which is parsed as
        // JSON; an empty reply throws NoSuchElementException.
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** A user who signed up and verified the mobile. */
    static User verifiedUser(String mobile, String first, String last, String password) throws Exception {
        // The order matters: register, then request an OTP, then confirm with the latest OTP the
        // server recorded for that mobile. The data object in the last reply is the signed-up
        // user.
        post("register", "first_name", first, "last_name", last, "mobile", mobile, "password", password);
        post("generate_otp", "mobile", mobile);
        JSONObject reply = post("register_otp", "mobile_no", mobile, "otp", TestServer.get().lastOtp(mobile));
        return new Gson().fromJson(reply.getJSONObject("data").toString(), User.class);
    }

    /** The latest form an endpoint received with the given field value. */
    static Map<String, String> sent(String endpoint, String field, String value) {
        List<Map<String, String>> posts = TestServer.get().posts(endpoint);
        // Scans from newest to oldest, so when several posts carry the same value the latest one
        // is returned.
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (value.equals(posts.get(i).get(field))) return posts.get(i);
        }
        throw new AssertionError(endpoint + " got no " + field + "=" + value);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles the main looper once so work posted by the click runs before the caller checks;
        // work that finishes on other threads is not awaited here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void tapDrawerItem(Activity main, String label) {
        ListView navList = (ListView) main.findViewById(R.id.navList);
        for (int i = 0; i < navList.getAdapter().getCount(); i++) {
            if (((LabelCount) navList.getAdapter().getItem(i)).label.equals(label)) {
                // Clicks through the list's shadow so the drawer's item listener runs just as it
                // would for a tap.
                shadowOf(navList).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no drawer item " + label);
    }

    static void tapOverflowItem(Activity main, String title) {
        click(main.getWindow().getDecorView(), R.id.imageViewVerticalDotsToolBar);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // Calls the popup's click listener directly with the matching item instead of
                // tapping a rendered row.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no overflow item " + title);
    }

    static String waitForToast() {
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any toast satisfies this, so callers reset ShadowToast first when an earlier
                // toast could match.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper until the activity starts another one; returns its intent. */
    static Intent nextStarted(final Activity activity) {
        // A one-element array lets the anonymous Callable keep the intent it consumed, because
        // getNextStartedActivity removes it from the queue.
        final Intent[] started = new Intent[1];
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    private Accounts() {
    }
}
