/*
 * Shows two history tabs above a ViewPager, plus a close icon that returns to MainActivity.
 * onCreate inflates the layout and binds the views with ButterKnife before building the tabs and
 * the close handler, because both of those use the bound fields. Tab selection and page swipes are
 * wired in both directions, so the tab strip and the pager stay in step. Fonts come from
 * Calligraphy, which wraps the base context in attachBaseContext.
 */
package com.jalvadex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvadex.R;
import com.jalvadex.adapters.HistoryPagerAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderHistoryActivity extends AppCompatActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.imageViewCloseIcon)
    ImageView imageViewCloseIcon;

    /**
     * Created in setupTabs with the tab count, which is 2 after the two addTab calls.
     */
    HistoryPagerAdapter adapter;
    private Context context;

    /**
     * Reaches into the TabLayout's first child, which holds the tab views, and sets the left and
     * right margins of each tab in pixels. If that child is not a ViewGroup, nothing changes. Tabs
     * whose layout params do not support margins are skipped.
     */
    public static void setTabMargins(TabLayout tabLayout, int margin) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabs = (ViewGroup) tabStrip;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tabView = tabs.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
                }
            }
            // Margins changed on existing layout params only take effect after a new layout pass.
            tabLayout.requestLayout();
        }
    }

    private void setupTabs() {
        tab_layout.addTab(tab_layout.newTab().setText("OPD HISTORY"));
        tab_layout.addTab(tab_layout.newTab().setText("TEST HISTORY"));

        // getTabCount returns 2 here because both tabs were just added, and this activity is
        // passed to the adapter as its context.
        adapter = new HistoryPagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount(), this);
        view_pager.setAdapter(adapter);
        // A limit of 2 pages on each side means that, with only two pages, both stay attached
        // whichever tab is shown.
        view_pager.setOffscreenPageLimit(2);
        // Swiping the pager moves the tab indicator; the listener below handles the other
        // direction.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 100 px on each side of every tab, so neighbouring tabs end up 200 px apart.
        setTabMargins(tab_layout, 100);
    }

    private void setupCloseButton() {
        imageViewCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the ones below it that share its
                // affinity, so pressing back in the new MainActivity does not return here.
                Intent intent = new Intent(OrderHistoryActivity.this,MainActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        context = getApplicationContext();
        ButterKnife.bind(this);
        setupTabs();
        setupCloseButton();
    }
}
