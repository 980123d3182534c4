/*
 * Sends form POSTs and GETs through AppUtils.sendRequest and turns replies into ResultCallback
 * calls. A POST reply is a JSON envelope: handleReply checks its status, lets a DataReader turn a
 * success into the typed value, and otherwise passes on the envelope's message. Transport failures
 * go through errorListener as one of two fixed messages. The api classes combine baseParams, a
 * reader from dataOf or message, and post; get skips the envelope and hands on the raw body.
 */
package com.jalvadex.api;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Request and reply-envelope code shared by the api classes.
 */
class ApiRequest {

    /**
     * Fixed texts sent to onError: NO_INTERNET only for a Volley NoConnectionError, GET_DATA_ERROR
     * for any other transport error or any reply that cannot be read.
     */
    static final String NO_INTERNET = "Internet not found!";
    static final String GET_DATA_ERROR = "Some error occurs in get data. Please try again.";

    /** Turns a success envelope into the value handed to onSuccess. */
    interface DataReader<T> {
        /**
         * Any exception thrown here is caught by handleReply and reported as GET_DATA_ERROR.
         */
        T read(JSONObject reply) throws Exception;
    }

    static Map<String, String> baseParams(Context context) {
        // A new map each call, so callers can add their own keys to it without touching other
        // requests.
        Map<String, String> params = new HashMap<>();
        params.put("app_version", AppUtils.getAppVersionName(context));
        params.put("device_unique_id", AppUtils.getAndroidId(context));
        return params;
    }

    /** Reads "data" with Gson as the given type. */
    static <T> DataReader<T> dataOf(final Type type) {
        return new DataReader<T>() {
            @Override
            public T read(JSONObject reply) throws Exception {
                // get throws when "data" is absent, and Gson fails on JSON that does not match the
                // type; both end as GET_DATA_ERROR.
                return new Gson().fromJson(reply.get("data").toString(), type);
            }
        };
    }

    /** Hands on the envelope's message (replies without data). */
    static DataReader<String> message() {
        return new DataReader<String>() {
            @Override
            public String read(JSONObject reply) {
                return reply.optString("message");
            }
        };
    }

    static <T> void post(String url, final Map<String, String> params, Activity activity,
                         final DataReader<T> reader, final ResultCallback<T, String> callback) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleReply(response, reader, callback);
                    }
                }, errorListener(callback)) {
            // Volley form-encodes this map as the POST body when it sends the request.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        AppUtils.sendRequest(request, activity);
    }

    static void get(String url, Activity activity, final ResultCallback<String, String> callback) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body is passed on as it is, with no envelope check, so any page with
                        // any content counts as success.
                        callback.onSuccess(response);
                    }
                }, errorListener(callback));
        AppUtils.sendRequest(request, activity);
    }

    private static <T> void handleReply(String response, DataReader<T> reader, ResultCallback<T, String> callback) {
        T data = null;
        String error;
        try {
            JSONObject reply = new JSONObject(response);
            // A missing or different status falls to the else branch, so only a case-insensitive
            // "success" reaches the reader.
            if (reply.optString("status").equalsIgnoreCase("success")) {
                data = reader.read(reply);
                error = null;
            } else {
                error = reply.optString("message");
            }
        } catch (Exception e) {
            error = GET_DATA_ERROR;
        }
        // The callback runs outside the try, so its own exceptions are not turned into onError.
        if (error == null) {
            callback.onSuccess(data);
        } else {
            callback.onError(error);
        }
    }

    private static Response.ErrorListener errorListener(final ResultCallback<?, String> callback) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    callback.onError(NO_INTERNET);
                } else {
                    callback.onError(GET_DATA_ERROR);
                }
            }
        };
    }
}
