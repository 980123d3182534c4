/*
 * Account and form calls, all posted through ApiRequest. Calls that return a user read the
 * envelope's data as User; OTP, password reset and form submissions hand on the envelope's message
 * instead. loginUser, requestOtp, resetPassword and getProfile build their params from baseParams
 * plus their arguments. registerUser, fetchUserDetails, updateProfile and both submitForm
 * overloads send the caller's map as given.
 */
package com.jalvadex.api;

import android.app.Activity;

import com.jalvadex.classes.ApiUrls;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.User.User;

import java.util.Map;

public class UserApi {

    public static void loginUser(String mobile, String password, Activity activity, ResultCallback<User, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("mobile", mobile);
        // Sent as a form field of the POST body along with app_version and device_unique_id.
        params.put("password", password);
        ApiRequest.post(ApiUrls.authenticateUrl, params, activity, ApiRequest.<User>dataOf(User.class), callback);
    }

    public static void registerUser(Map<String, String> params, Activity activity, ResultCallback<User, String> callback) {
        ApiRequest.post(ApiUrls.registerUrl, params, activity, ApiRequest.<User>dataOf(User.class), callback);
    }

    public static void requestOtp(String mobile, Activity activity, ResultCallback<String, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("mobile", mobile);
        ApiRequest.post(ApiUrls.generateOtpUrl, params, activity, ApiRequest.message(), callback);
    }

    public static void fetchUserDetails(Map<String, String> params, Activity activity, ResultCallback<User, String> callback) {
        // Posts to registerOtpUrl and reads a User from data, so on success the callback gets the
        // user that this endpoint returns.
        ApiRequest.post(ApiUrls.registerOtpUrl, params, activity, ApiRequest.<User>dataOf(User.class), callback);
    }

    public static void resetPassword(String mobile, String otp, String password, Activity activity, ResultCallback<String, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("mobile", mobile);
        params.put("otp", otp);
        params.put("password", password);
        // Success here depends only on the envelope status; the callback gets the server's message
        // text, not a value read from data.
        ApiRequest.post(ApiUrls.changePasswordUrl, params, activity, ApiRequest.message(), callback);
    }

    /** Feedback form. */
    public static void submitForm(Map<String, String> params, Activity activity, ResultCallback<String, String> callback) {
        // Delegates to the URL overload with the feedback endpoint, so both share the message
        // reader.
        submitForm(ApiUrls.feedbackUrl, params, activity, callback);
    }

    /** Any form endpoint that answers with a message (contact_us, earn_with_us). */
    public static void submitForm(String url, Map<String, String> params, Activity activity, ResultCallback<String, String> callback) {
        ApiRequest.post(url, params, activity, ApiRequest.message(), callback);
    }

    public static void getProfile(String userId, Activity activity, ResultCallback<User, String> callback) {
        Map<String, String> params = ApiRequest.baseParams(activity);
        params.put("user_id", userId);
        ApiRequest.post(ApiUrls.getProfileUrl, params, activity, ApiRequest.<User>dataOf(User.class), callback);
    }

    public static void updateProfile(Map<String, String> params, Activity activity, ResultCallback<User, String> callback) {
        ApiRequest.post(ApiUrls.updateProfileUrl, params, activity, ApiRequest.<User>dataOf(User.class), callback);
    }
}
