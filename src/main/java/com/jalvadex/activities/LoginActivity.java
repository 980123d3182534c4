/*
 * Entry screen for signing in or up. If AppPreferences reports a signed-in user, it opens
 * MainActivity at once and finishes its task's activities. Otherwise it builds two tabs, "SIGN IN"
 * and "SIGN UP", kept in step with a ViewPager whose pages come from AuthPagerAdapter, and a close
 * icon that also goes to MainActivity. The static setTabMargins then spaces the tab views apart.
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
import com.jalvadex.adapters.AuthPagerAdapter;
import com.jalvadex.classes.AppPreferences;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.imageViewCloseIcon)
    ImageView imageViewCloseIcon;

    AuthPagerAdapter pagerAdapter;
    private Context appContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so that its font handling applies to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        appContext = getApplicationContext();
        ButterKnife.bind(this);

        // Skip the login screen when a user is already signed in
        if(AppPreferences.isLoggedIn(appContext)) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity, so Back does not return to the login screen.
            finishAffinity();
        } else {
            setupTabs();
            setupCloseButton();
        }
    }

    private void setupTabs() {
        tab_layout.addTab(tab_layout.newTab().setText("SIGN IN"));
        tab_layout.addTab(tab_layout.newTab().setText("SIGN UP"));

        // Receives the tab count, which is 2 after the two addTab calls, along with the fragment
        // manager.
        pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager(), tab_layout.getTabCount(), this);
        view_pager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while either one is shown.
        view_pager.setOffscreenPageLimit(2);
        // Swiping the pager updates the selected tab, and the tab listener below moves the pager;
        // together they keep the two in step.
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

        // Margins are set as raw layout pixels, not dp, so 100 gives different spacing on
        // different screen densities.
        setTabMargins(tab_layout, 100);
    }

    private void setupCloseButton() {
        imageViewCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                // Leaving through the close icon reaches MainActivity without signing in, and
                // clears the task the same way as the signed-in path.
                LoginActivity.this.finishAffinity();
            }
        });
    }

    // Sets the left and right margin of every tab view inside the tab strip
    public static void setTabMargins(TabLayout tabLayout, int margin) {
        // Expects the tab strip to be the TabLayout's first child. If that child is not a
        // ViewGroup, nothing changes.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabs = (ViewGroup) tabStrip;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tab = tabs.getChildAt(i);
                // Tabs whose layout params do not carry margins are skipped.
                if (tab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).rightMargin = margin;
                }
            }
            // The layout params were changed in place, so a new layout pass is requested for them
            // to take effect.
            tabLayout.requestLayout();
        }
    }

}
