/*
 * Supplies the two authentication pages to a ViewPager: position 0 builds a FragmentSignIn and
 * position 1 a FragmentSignUp, each created fresh when the pager asks for it. The caller sets the
 * page count. Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
 */
package com.jalvadex.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalvadex.fragments.FragmentSignIn;
import com.jalvadex.fragments.FragmentSignUp;

public class AuthPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;
    Activity activity;

    public AuthPagerAdapter(FragmentManager fragmentManager, int pageCount, Activity activity){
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

        // Only indices 0 and 1 map to a fragment; any other index falls through to null.
        switch (index) {
            case 0:
                return new FragmentSignIn();
            case 1:
                return new FragmentSignUp();
        }

        return null;
    }

    @Override
    public int getCount() {
        return this.pageCount;    //No of Tabs
    }

}
