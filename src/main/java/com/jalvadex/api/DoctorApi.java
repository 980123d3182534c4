/*
 * Doctor calls on the shared ApiRequest path: each builds its params, picks a reader that maps the
 * envelope's data to the result type, and posts. searchDoctors and getPaymentDetails post the
 * caller's map as given, adding no base params here; the others start from baseParams and add the
 * doctor id and, for slots, the date.
 */
package com.jalvadex.api;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.DoctorProfileData.Doctor_profile_data;
import com.jalvadex.models.DoctorsData.Doctors_data;
import com.jalvadex.models.TimeSlot.TimeSlot;

import java.util.ArrayList;
import java.util.Map;

public class DoctorApi {

    public static void searchDoctors(Map<String, String> params, Activity activity, ResultCallback<ArrayList<Doctors_data>, String> callback) {
        // The anonymous TypeToken subclass keeps the list's element type for Gson; a plain class
        // such as Doctor_profile_data.class is enough where the result is not generic.
        ApiRequest.post(ApiUrls.searchDoctorsUrl, params, activity,
                ApiRequest.<ArrayList<Doctors_data>>dataOf(new TypeToken<ArrayList<Doctors_data>>() {
                }.getType()), callback);
    }

    public static void getDoctorProfile(String doctorId, Activity activity, ResultCallback<Doctor_profile_data, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("doctor_id", doctorId);
        ApiRequest.post(ApiUrls.doctorDetailsUrl, params, activity,
                ApiRequest.<Doctor_profile_data>dataOf(Doctor_profile_data.class), callback);
    }

    /** date as "dd-MM-yyyy". */
    public static void getDoctorTimeSlots(String doctorId, String date, Activity activity, ResultCallback<ArrayList<TimeSlot>, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("doctor_id", doctorId);
        params.put("date", date);
        ApiRequest.post(ApiUrls.getTimeSlotsUrl, params, activity,
                ApiRequest.<ArrayList<TimeSlot>>dataOf(new TypeToken<ArrayList<TimeSlot>>() {
                }.getType()), callback);
    }

    /** Books the visit; the reply is [order id, RSA public key, redirect/cancel URL, amount]. */
    public static void getPaymentDetails(Map<String, String> params, Activity activity, ResultCallback<String[], String> callback) {
        // Reading data as String[] fails, and reports GET_DATA_ERROR, if data is not a JSON array.
        ApiRequest.post(ApiUrls.bookAppointmentUrl, params, activity, ApiRequest.<String[]>dataOf(String[].class), callback);
    }
}
