/*
 * Persists login state, the signed-in user, the chosen city name, the city list, the cart and an
 * intro-shown flag in one private shared-preferences file named AppPreference. Objects and lists
 * are stored as Gson JSON strings and read back with TypeToken types, while flags and the city
 * name use native preference types. Each setter writes synchronously with commit, so a getter
 * called right after it sees the new value.
 */
package com.jalvadex.classes;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.models.Cities.Cities;
import com.jalvadex.models.LocalSavedCart;
import com.jalvadex.models.User.User;

import java.util.ArrayList;

public class AppPreferences {

	public static void setLoggedIn(Context context, boolean isLogin) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);

		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		prefsEditor.putBoolean("isLogin", isLogin);
		// commit blocks until the write completes; its boolean result is not checked.
		prefsEditor.commit();
	}

	public static boolean isLoggedIn(Context context) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		// Defaults to false when the key has never been written, so a fresh install counts as
		// logged out.
		return appPrefs.getBoolean("isLogin", false);
	}

	public static void saveUser(Context context, User user) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		Gson gson = new Gson();
		// The whole user object is replaced on each call; AppUtils.logout passes null here.
		String json = gson.toJson(user);
		prefsEditor.putString("userObject", json);
		prefsEditor.commit();
	}

	public static User getUser(Context context) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String json = appPrefs.getString("userObject", "");

		// An absent key reads as "" and is mapped to null, so callers must handle a missing user.
		if (json.equalsIgnoreCase("")) {

			return null;
		} else {

			// The anonymous TypeToken subclass carries the target type to Gson at runtime.
			return gson.fromJson(json, new TypeToken<User>() {
			}.getType());
		}
	}

	public static void saveLocationName(Context context, String locationName) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		prefsEditor.putString("locationName", locationName);
		prefsEditor.commit();
	}

	public static String getLocationName(Context context) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		// Until a city is saved, the select-city prompt label is returned in place of a name.
		return appPrefs.getString("locationName", AppConstants.selectCityLabel);
	}

	public static void saveCities(Context context, ArrayList<Cities> locationArrayList) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(locationArrayList);
		prefsEditor.putString("locationArrayList", json);
		prefsEditor.commit();
	}

	public static ArrayList<Cities> getCities(Context context) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String json = appPrefs.getString("locationArrayList", "");

		if (json.equalsIgnoreCase("")) {

			// Returns a fresh empty list rather than null, so callers can iterate without a null
			// check.
			return new ArrayList<>();
		} else {

			// Generic list types need a TypeToken, because erasure would otherwise leave Gson
			// without the Cities element type.
			return gson.fromJson(json, new TypeToken<ArrayList<Cities>>() {
			}.getType());
		}
	}

	public static void saveCart(Context context, ArrayList<LocalSavedCart> cartArrayList) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(cartArrayList);
		prefsEditor.putString("cartArrayList", json);
		prefsEditor.commit();
	}

	public static ArrayList<LocalSavedCart> getCart(Context context) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String json = appPrefs.getString("cartArrayList", "");

		if (json.equalsIgnoreCase("")) {

			// As with cities, a missing cart reads as an empty list.
			return new ArrayList<>();
		} else {

			return gson.fromJson(json, new TypeToken<ArrayList<LocalSavedCart>>() {
			}.getType());
		}
	}

	public static void setIntroShown(Context context, boolean isShowedIntroActivity) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);

		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		prefsEditor.putBoolean("isShowedIntroActivity", isShowedIntroActivity);
		prefsEditor.commit();
	}

	public static boolean isIntroShown(Context context) {

		SharedPreferences appPrefs = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
		// Stays false until setIntroShown(context, true) has been stored.
		return appPrefs.getBoolean("isShowedIntroActivity", false);
	}

}
