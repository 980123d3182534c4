/*
 * Gathers static helpers used across screens: a blocking image download, package info lookups,
 * fixed option lists, login-gated navigation to booking screens, session save and clear through
 * AppPreferences, a shared Volley queue for string requests, and a reset of the list filters held
 * in ApplicationClass.
 */
package com.jalvadex.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalvadex.activities.BookNowActivity;
import com.jalvadex.activities.BookTestActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.models.User.User;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class AppUtils {

	/**
	 * Opens a plain connection and decodes the stream. This does network I/O on the calling
	 * thread, which Android forbids on the main thread. Returns null on any IOException, and
	 * decodeStream also yields null when the data is not an image.
	 */
	public static Bitmap downloadBitmap(String url) {
			Bitmap bitmap = null;
			InputStream in = null;
			HttpURLConnection connection = null;
			try {
				URL bitmap_url = new URL(url);
				connection = (HttpURLConnection) bitmap_url.openConnection();
				connection.setDoInput(true);
				connection.connect();
				in = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException ex) {
				return null;
			} finally {
				// The connection is released on both the success and the failure path.
				if (connection != null) {
					connection.disconnect();
				}
			}
			return bitmap;
    }

	public static String getAppVersionName(Context context) {
		String version = null;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
			return version;
		} catch (Exception e) {}
		// Reached only when the lookup threw, so version is still null.
		return version;
	}

	public static String getPackageName(Context context) {

		String packageName = null;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			packageName = pInfo.packageName;
			return packageName;
		} catch (Exception e) {}
		return packageName;
	}

	public static ArrayList<String> getCustomerServiceOptions() {

		ArrayList<String> options = new ArrayList<>();
		options.add("General Customer Service");
		options.add("Suggestions");
		options.add("Product Support");

		return options;
	}

	/**
	 * Finishing first and then starting the same intent rebuilds the screen with its original
	 * extras.
	 */
	public static void restartActivity(Activity activity) {
		activity.finish();
		activity.startActivity(activity.getIntent());
	}

	public static void openDoctorDetails(Activity mActivity, String doctor_id, String doctor_name){

		// Logged-in users go straight to booking; others go to login with a flag plus the doctor's
		// id and name in the extras.
		if(AppPreferences.isLoggedIn(mActivity.getApplicationContext())){

			Intent intent = new Intent(mActivity,BookNowActivity.class);
			intent.putExtra("doctor_id", doctor_id);
			mActivity.startActivity(intent);
		}else {

			Intent intent = new Intent(mActivity,LoginActivity.class);
			intent.putExtra("for_doctor_details_page", "1");
			intent.putExtra("doctor_id", doctor_id);
			intent.putExtra("doctor_name", doctor_name);
			mActivity.startActivity(intent);
		}
	}

	public static void openBookTest(Activity mActivity){

		if(AppPreferences.isLoggedIn(mActivity.getApplicationContext())){
			mActivity.startActivity(new Intent(mActivity,BookTestActivity.class));
		}else {

			Intent intent = new Intent(mActivity,LoginActivity.class);
			intent.putExtra("for_book_test_page", "1");
			mActivity.startActivity(intent);
		}
	}

	public static void logout(Context context) {

		AppPreferences.setLoggedIn(context, false);
		AppPreferences.saveUser(context, null);
	}

	public static void saveUserSession(Context context, User user) {

		AppPreferences.setLoggedIn(context, true);
		// Sets the flag before storing the user; both writes are committed synchronously.
		AppPreferences.saveUser(context, user);
	}

	/** One queue for the whole app, so its worker threads are started once. */
	private static RequestQueue requestQueue;

	public static void sendRequest(StringRequest request, Activity activity) {
		// Uses a 30000 ms initial timeout with Volley's default retry count and backoff
		// multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The queue is built lazily on the first request from the application context, so it
		// outlives the activity that created it.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
		}
		// Caching is turned off, so every request reaches the server.
		request.setShouldCache(false);
		requestQueue.add(request);
	}

	/**
	 * Resets the booking date, sort order and both gender filters to ""; other ApplicationClass
	 * fields are untouched.
	 */
	public static void clearFilters(ApplicationClass appState) {

		appState.setBookingDate("");
		appState.setSortOrder("");

		appState.setMaleFilter("");
		appState.setFemaleFilter("");
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static ArrayList<String> getOccupationOptions() {

		ArrayList<String> options = new ArrayList<>();
		// Index 0 holds a question rather than an answer.
		options.add("What is your Occupation");
		options.add("Searching for job");
		options.add("Student");
		options.add("Medical Professional");
		options.add("Medical Store/Agency");
		options.add("Other");

		return options;
	}

}
