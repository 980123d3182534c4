/*
 * Fetches the city list: it posts only the base app-version and device-id params and reads the
 * envelope's data as a list of Cities through a TypeToken, which keeps the generic list's full
 * type for Gson.
 */
package com.jalvadex.api;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.Cities.Cities;

import java.util.ArrayList;

public class CityApi {

    public static void getCities(Activity activity, ResultCallback<ArrayList<Cities>, String> callback) {
        ApiRequest.post(ApiUrls.citiesUrl, ApiRequest.baseParams(activity), activity,
                ApiRequest.<ArrayList<Cities>>dataOf(new TypeToken<ArrayList<Cities>>() {
                }.getType()), callback);
    }
}
