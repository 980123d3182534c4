/*
 * Loads a user's lab test orders page by page into a RecyclerView. onCreateView binds the views
 * and requests the first page. That request's callback either builds the list through
 * setupRecycler or shows the no-data view, and the scroll listener added there requests each later
 * page. The loading flag and pageNo are shared by that listener and the callbacks, so the listener
 * starts no request while one is still pending.
 */
package com.jalvadex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.orderhistory.OrderHistoryAdapter;
import com.jalvadex.api.OrderHistoryApi;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.order_history.test.TestHeaderItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTestHistory extends Fragment {

    @BindView(R.id.linearLayoutFooterLoader)
    LinearLayout linearLayoutFooterLoader;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.linearLayoutNoDataFound)
    LinearLayout linearLayoutNoDataFound;
    @BindView(R.id.relativeLayoutData)
    RelativeLayout relativeLayoutData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    OrderHistoryAdapter adapter;
    List<TestHeaderItem> testHeaders;
    Context context;

    /**
     * Next page to request. It is sent as page_no and raised only after a success, so a failed
     * page is asked for again on the next scroll.
     */
    private int pageNo = 0;
    /**
     * Starts true so no scroll can request a page before the first response arrives.
     */
    boolean loading=true;

    private void setupRecycler( List<TestHeaderItem> testHeaders){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new OrderHistoryAdapter(testHeaders);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Scrolling down to the last row asks for the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // For example, with 10 rows loaded, scrolling down until position 9 is the last
                // visible row requests page pageNo. Upward scrolls (dy <= 0) and scrolls while a
                // request is pending do nothing.
                if (dy > 0 && !loading && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    linearLayoutFooterLoader.setVisibility(View.VISIBLE);
                    loadHistory(Integer.toString(pageNo));
                }
            }
        });
    }

    // page "0" replaces the list, any other value appends to it
    private void loadHistory(final String page) {
        loading=true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppPreferences.getUser(context).getUser_id());
        // Sends the pageNo field, not the page argument, which only picks replace or append;
        // callers pass the current pageNo so both agree.
        params.put("page_no", Integer.toString(pageNo));
        params.put("app_version", AppUtils.getAppVersionName(context));
        params.put("device_unique_id", AppUtils.getAndroidId(context));

        OrderHistoryApi.getLabTestOrders(params, getActivity(), new ResultCallback<List<TestHeaderItem>, String>() {
            @Override
            public void onError(String errorMsg) {
                loading = false;
                linearLayoutProgressBar.setVisibility(View.GONE);
                linearLayoutFooterLoader.setVisibility(View.GONE);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TestHeaderItem> items) {
                linearLayoutFooterLoader.setVisibility(View.GONE);

                if(page.equalsIgnoreCase("0")) {
                    // If this first page is empty, setupRecycler never runs, so adapter stays null
                    // and no scroll listener exists to ask for more.
                    testHeaders = items;
                    if(items.size()>0) {
                        linearLayoutNoDataFound.setVisibility(View.GONE);
                        relativeLayoutData.setVisibility(View.VISIBLE);
                        linearLayoutProgressBar.setVisibility(View.GONE);
                        setupRecycler(testHeaders);
                    }else {
                        linearLayoutProgressBar.setVisibility(View.GONE);
                        linearLayoutNoDataFound.setVisibility(View.VISIBLE);
                        relativeLayoutData.setVisibility(View.GONE);
                    }
                }else {
                    // Adds to the list the adapter already holds; an empty page adds nothing but
                    // still advances pageNo.
                    for(TestHeaderItem item: items)
                        testHeaders.add(item);
                    adapter.notifyDataSetChanged();
                }
                loading = false;
                pageNo++;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_history, container, false);
        // Binding comes before loadHistory, since its callbacks change the visibility of these
        // views.
        ButterKnife.bind(this, view);
        // Set before loadHistory, which reads it for the user id, app version, device id and the
        // Toast.
        context = getActivity().getApplicationContext();
        // A recreated view starts again from the first page.
        pageNo = 0;
        loadHistory("0");
        return view;
    }

}
