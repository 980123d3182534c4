/*
 * Both methods post the caller's params to the same appointments endpoint and differ only in their
 * DataReader: one reads data.opd, the other data.test, and each builds header items with their
 * detail lists for the expandable history adapters. Missing data, opd, test or tests keys throw,
 * which handleReply reports as GET_DATA_ERROR. Fields inside an entry are read with optString, so
 * a missing one does not fail the reply.
 */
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
                // Each appointment yields one header titled by appointment_title with exactly one
                // detail row, so three appointments give three groups of one child each.
                JSONArray opd = reply.getJSONObject("data").getJSONArray("opd");
                List<OPDHeaderItem> headers = new ArrayList<>();
                for (int i = 0; i < opd.length(); i++) {
                    JSONObject appointment = opd.getJSONObject(i);
                    List<OPDItemDetails> details = new ArrayList<>();
                    details.add(new OPDItemDetails(appointment.optString("appointment_id"), appointment.optString("appointment_date"),
                            appointment.optString("consultation_fees"), appointment.optString("appointment_title"), appointment.optString("doctor_name"),
                            appointment.optString("educations"), appointment.optString("practice_no"), appointment.optString("hospital_name"),
                            appointment.optString("hospital_address")));
                    // The appointment id is set on the header apart from the constructor, which
                    // takes the title, the details list and 0.
                    OPDHeaderItem header = new OPDHeaderItem(appointment.optString("appointment_title"), details, 0);
                    header.setAppointment_id(appointment.optString("appointment_id"));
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
                // Here one order can hold several tests: an order with three entries in "tests"
                // becomes one header with three children.
                JSONArray orders = reply.getJSONObject("data").getJSONArray("test");
                List<TestHeaderItem> headers = new ArrayList<>();
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    JSONArray tests = order.getJSONArray("tests");
                    List<TestItemDetails> details = new ArrayList<>();
                    for (int j = 0; j < tests.length(); j++) {
                        JSONObject test = tests.getJSONObject(j);
                        // Every detail row repeats its order's appointment_id and appointment_date
                        // next to the test's own fields.
                        details.add(new TestItemDetails(order.optString("appointment_id"), order.optString("appointment_date"),
                                test.optString("labtest_name"), test.optString("parameters"), test.optString("labtest_fees"),
                                test.optString("hospital_name"), test.optString("hospital_address"), test.optString("labtest_qty")));
                    }
                    // The header title is the appointment id; an order whose tests array is empty
                    // still gets a header, with no children.
                    headers.add(new TestHeaderItem(order.optString("appointment_id"), details, 0));
                }
                return headers;
            }
        }, callback);
    }
}
