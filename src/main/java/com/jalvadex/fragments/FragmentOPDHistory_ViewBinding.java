/*
 * Connects the history fragment's view fields to views in the inflated layout and later clears
 * them. The constructor looks up each id in the source view and assigns it to the fragment, and
 * unbind releases the fragment and sets those fields back to null.
 */
package com.jalvadex.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class FragmentOPDHistory_ViewBinding implements Unbinder {
    private FragmentOPDHistory target;

    public FragmentOPDHistory_ViewBinding(FragmentOPDHistory target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from the layout or the view is of another type,
        // so the layout and the fields must stay in step.
        target.linearLayoutFooterLoader = Utils.findRequiredViewAsType(source, R.id.linearLayoutFooterLoader, "field 'linearLayoutFooterLoader'", LinearLayout.class);
        target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
        target.linearLayoutNoDataFound = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoDataFound, "field 'linearLayoutNoDataFound'", LinearLayout.class);
        target.relativeLayoutData = Utils.findRequiredViewAsType(source, R.id.relativeLayoutData, "field 'relativeLayoutData'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentOPDHistory target = this.target;
        // A second unbind call throws, since the target was already released by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.linearLayoutFooterLoader = null;
        target.linearLayoutProgressBar = null;
        target.linearLayoutNoDataFound = null;
        target.relativeLayoutData = null;
        target.recyclerView = null;
    }
}
