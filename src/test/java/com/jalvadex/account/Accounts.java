package com.jalvadex.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalvadex.TestServer;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.models.User.User;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

/** Small helpers for the account tests. */
final class Accounts {

    static String newMobile() {
        return "9" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** Posts form fields (name, value, ...) to an endpoint through the proxy; returns the reply. */
    static JSONObject post(String endpoint, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("app_version=1.0&device_unique_id=test");
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        in.close();
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** A user who signed up and verified the mobile, made over plain HTTP. */
    static User verifiedUser(String mobile, String first, String last, String password) throws Exception {
        post("register", "first_name", first, "last_name", last, "mobile", mobile, "email", "", "password", password);
        post("generate_otp", "mobile", mobile);
        JSONObject reply = post("register_otp", "first_name", first, "last_name", last, "mobile", mobile, "email", "",
                "password", password, "mobile_no", mobile, "otp", TestServer.get().lastOtp(mobile));
        return new Gson().fromJson(reply.getJSONObject("data").toString(), User.class);
    }

    /** The latest form an endpoint received with the given field value. */
    static Map<String, String> sent(String endpoint, String field, String value) {
        List<Map<String, String>> posts = TestServer.get().posts(endpoint);
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (value.equals(posts.get(i).get(field))) return posts.get(i);
        }
        throw new AssertionError(endpoint + " got no " + field + "=" + value);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Idles the main looper until the activity starts another one; returns its intent. */
    static Intent nextStarted(final Activity activity) {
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
