/*
 * Shows order-history headers in an expandable list, fetched from the server one page at a time.
 * onCreateView asks for the first page, and its reply either builds the adapter and a scroll
 * listener or shows the no-data view. The listener asks for later pages, whose items are appended
 * to the same list. The loading flag and the pageNo counter are shared between the listener and
 * the reply handler, so the scroll listener requests a new page only after the previous reply has
 * arrived.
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
import com.jalvadex.adapters.orderhistory.OpdExpandableAdapter;
import com.jalvadex.api.OrderHistoryApi;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.order_history.opd.OPDHeaderItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOPDHistory extends Fragment {
    OpdExpandableAdapter adapter;
    @BindView(R.id.linearLayoutFooterLoader)
    LinearLayout linearLayoutFooterLoader;
    @BindView(R.id.linearLayoutNoDataFound)
    LinearLayout linearLayoutNoDataFound;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeLayoutData)
    RelativeLayout relativeLayoutData;

    Context context;
    /**
     * True while a request is out. It starts true, so no scroll can trigger a request before the
     * first reply.
     */
    boolean loading = true;
    List<OPDHeaderItem> opdHeaderItems;
    /**
     * The next page to request. It grows by one after each successful reply, including an empty
     * one, and stays put after an error, so the same page is asked for again.
     */
    private int pageNo = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opd_history, container, false);
        ButterKnife.bind(this, view);

        context = getActivity().getApplicationContext();

        // A recreated view starts again from the first page.
        pageNo = 0;
        loadHistory("0");
        return view;
    }

    private void setupAdapter(List<OPDHeaderItem> opdHeaderItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        adapter = new OpdExpandableAdapter(opdHeaderItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Scrolling down to the last row asks for the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires only on a downward scroll with no request pending and the last row
                // visible. For example, with 10 rows, position 9 coming into view triggers loading
                // page pageNo.
                if (dy > 0 && !loading && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    linearLayoutFooterLoader.setVisibility(View.VISIBLE);
                    loadHistory(Integer.toString(pageNo));
                }
            }
        });
    }

    private void loadHistory(String pageNumber) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppPreferences.getUser(context).getUser_id());
        // The page sent is the pageNo field. The pageNumber argument only decides, in the reply,
        // whether the list is replaced or appended to.
        params.put("page_no", Integer.toString(pageNo));
        params.put("app_version", AppUtils.getAppVersionName(context));
        params.put("device_unique_id", AppUtils.getAndroidId(context));

        OrderHistoryApi.getDoctorOrders(params, getActivity(), new ResultCallback<List<OPDHeaderItem>, String>() {
            @Override
            public void onSuccess(List<OPDHeaderItem> headerItems) {
                handleHeaderList(headerItems);
            }

            @Override
            public void onError(String data) {
                showError(data);
            }

            public void showError(String data) {
                loading = false;
                linearLayoutProgressBar.setVisibility(View.GONE);
                linearLayoutFooterLoader.setVisibility(View.GONE);
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
            }

            public void handleHeaderList(List<OPDHeaderItem> headerItems) {
                linearLayoutFooterLoader.setVisibility(View.GONE);
                // Page "0" replaces the list and creates the adapter. Any other page appends to
                // the list the existing adapter already holds, then refreshes it. For example,
                // after page 0 pageNo is 1, so a scroll to the end sends page_no 1 and its items
                // are added below.
                if (pageNumber.equalsIgnoreCase("0")) {
                    opdHeaderItems = headerItems;
                    if (opdHeaderItems.size() > 0) {
                        linearLayoutNoDataFound.setVisibility(View.GONE);
                        relativeLayoutData.setVisibility(View.VISIBLE);
                        linearLayoutProgressBar.setVisibility(View.GONE);
                        setupAdapter(opdHeaderItems);
                    } else {
                        linearLayoutProgressBar.setVisibility(View.GONE);
                        linearLayoutNoDataFound.setVisibility(View.VISIBLE);
                        relativeLayoutData.setVisibility(View.GONE);
                    }
                } else {
                    for (OPDHeaderItem item : headerItems) {
                        opdHeaderItems.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }

                loading = false;
                pageNo++;
            }
        });
    }
}
