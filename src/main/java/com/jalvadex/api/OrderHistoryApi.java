package com.jalvadex.api;

import android.app.Activity;

import com.jalvadex.classes.ApiUrls;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.order_history.opd.OPDHeaderItem;
import com.jalvadex.models.order_history.opd.OPDItemDetails;
import com.jalvadex.models.order_history.test.TestHeaderItem;
import com.jalvadex.models.order_history.test.TestItemDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page (user_id, page_no) of all_appointments, as the expandable groups of the history tabs.
 */
public class OrderHistoryApi {

    public static void getDoctorOrders(Map<String, String> params, Activity activity, ResultCallback<List<OPDHeaderItem>, String> callback) {
        ApiRequest.post(ApiUrls.allAppointmentsUrl, params, activity, new ApiRequest.DataReader<List<OPDHeaderItem>>() {
            @Override
            public List<OPDHeaderItem> read(JSONObject reply) throws Exception {
                JSONArray opd = reply.getJSONObject("data").getJSONArray("opd");
                List<OPDHeaderItem> headers = new ArrayList<>();
                for (int i = 0; i < opd.length(); i++) {
                    JSONObject o = opd.getJSONObject(i);
                    List<OPDItemDetails> details = new ArrayList<>();
                    details.add(new OPDItemDetails(o.optString("appointment_id"), o.optString("appointment_date"),
                            o.optString("consultation_fees"), o.optString("appointment_title"), o.optString("doctor_name"),
                            o.optString("educations"), o.optString("practice_no"), o.optString("hospital_name"),
                            o.optString("hospital_address")));
                    OPDHeaderItem header = new OPDHeaderItem(o.optString("appointment_title"), details, 0);
                    header.setAppointment_id(o.optString("appointment_id"));
                    headers.add(header);
                }
                return headers;
            }
        }, callback);
    }

    public static void getLabTestOrders(Map<String, String> params, Activity activity, ResultCallback<List<TestHeaderItem>, String> callback) {
        ApiRequest.post(ApiUrls.allAppointmentsUrl, params, activity, new ApiRequest.DataReader<List<TestHeaderItem>>() {
            @Override
            public List<TestHeaderItem> read(JSONObject reply) throws Exception {
                JSONArray orders = reply.getJSONObject("data").getJSONArray("test");
                List<TestHeaderItem> headers = new ArrayList<>();
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject o = orders.getJSONObject(i);
                    JSONArray tests = o.getJSONArray("tests");
                    List<TestItemDetails> details = new ArrayList<>();
                    for (int j = 0; j < tests.length(); j++) {
                        JSONObject t = tests.getJSONObject(j);
                        details.add(new TestItemDetails(o.optString("appointment_id"), o.optString("appointment_date"),
                                t.optString("labtest_name"), t.optString("parameters"), t.optString("labtest_fees"),
                                t.optString("hospital_name"), t.optString("hospital_address"), t.optString("labtest_qty")));
                    }
                    headers.add(new TestHeaderItem(o.optString("appointment_id"), details, 0));
                }
                return headers;
            }
        }, callback);
    }
}
