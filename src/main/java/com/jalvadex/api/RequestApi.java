package com.jalvadex.api;

import android.app.Activity;

import com.jalvadex.interfaces.ResultCallback;

public class RequestApi {

    /** GETs a page (not the envelope) and hands on its body. */
    public static void getRequest(String url, Activity activity, ResultCallback<String, String> callback) {
        // No envelope check: any body from a successful GET arrives through onSuccess.
        ApiRequest.get(url, activity, callback);
    }
}
