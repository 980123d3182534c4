/*
 * Supplies the two history pages to a ViewPager: position 0 builds a FragmentOPDHistory and
 * position 1 a FragmentTestHistory, with new instances each time. The caller sets the page count,
 * and POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalvadex.fragments.FragmentOPDHistory;
import com.jalvadex.fragments.FragmentTestHistory;

public class HistoryPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;
    Activity activity;

    public HistoryPagerAdapter(FragmentManager fragmentManager, int pageCount, Activity activity){
        super(fragmentManager);
        this.pageCount = pageCount;
        this.activity = activity;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int index) {

        // Indices other than 0 and 1 return null.
        switch (index) {
            case 0:
                return new FragmentOPDHistory();
            case 1:
                return new FragmentTestHistory();
        }

        return null;
    }

    @Override
    public int getCount() {
        return this.pageCount;    //No of Tabs
    }

}
