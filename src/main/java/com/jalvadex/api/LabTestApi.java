/*
 * Lab test calls on ApiRequest: search, one test's detail, details for the locally saved cart, and
 * booking. searchLabTests and bookLabTest send the caller's map as given; the other two start from
 * baseParams. Two different Lab_test models are read, one for search and one for the cart, so the
 * cart type is written with its full package name.
 */
package com.jalvadex.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.LabTestDetailData.LabTestDetailData;
import com.jalvadex.models.LabTests.Lab_test;
import com.jalvadex.models.LocalSavedCart;

import java.util.ArrayList;
import java.util.Map;

public class LabTestApi {

    public static void searchLabTests(Map<String, String> params, Activity activity, ResultCallback<ArrayList<Lab_test>, String> callback) {
        ApiRequest.post(ApiUrls.searchLabtestsUrl, params, activity,
                ApiRequest.<ArrayList<Lab_test>>dataOf(new TypeToken<ArrayList<Lab_test>>() {
                }.getType()), callback);
    }

    public static void getLabTestDetail(String testId, Activity activity, ResultCallback<LabTestDetailData, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("test_id", testId);
        ApiRequest.post(ApiUrls.labtestDetailsUrl, params, activity,
                ApiRequest.<LabTestDetailData>dataOf(LabTestDetailData.class), callback);
    }

    /** Details the saved cart items, in cart order. */
    public static void getCartInfo(ArrayList<LocalSavedCart> cart, Activity activity,
                                   ResultCallback<ArrayList<com.jalvadex.models.CartLabTestData.Lab_test>, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        // Gson writes the cart with its field names, e.g.
        // [{"product_id":"7","product_quantity":"2"}], and the whole array goes in as one form
        // value.
        params.put("cart", new Gson().toJson(cart));
        ApiRequest.post(ApiUrls.cartInfoUrl, params, activity,
                ApiRequest.<ArrayList<com.jalvadex.models.CartLabTestData.Lab_test>>dataOf(
                        new TypeToken<ArrayList<com.jalvadex.models.CartLabTestData.Lab_test>>() {
                        }.getType()), callback);
    }

    /** Books the cart; the reply is [order id, RSA public key, redirect/cancel URL, amount]. */
    public static void bookLabTest(Map<String, String> params, Activity activity, ResultCallback<String[], String> callback) {
        // As in DoctorApi.getPaymentDetails, data has to be a JSON array to be read as String[];
        // anything else ends as GET_DATA_ERROR.
        ApiRequest.post(ApiUrls.bookLabtestUrl, params, activity, ApiRequest.<String[]>dataOf(String[].class), callback);
    }
}
