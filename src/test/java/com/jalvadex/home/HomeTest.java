/*
 * Exercises MainActivity against TestServer. It checks the home content the server supplies
 * (slider, best doctors, city and specialization grids with their MORE/LESS toggles, videos,
 * articles and the city spinner) and the update dialog shown when the server demands a higher app
 * version. It also checks the drawer and overflow menu before and after a user session is saved,
 * the drawer's info pages and an article page, and a video row's thumbnail and play button.
 * Screens.openHome waits until the home data has been applied. Other waits go through
 * TestServer.waitUntil, which polls a condition until asynchronous results land. Small helpers
 * read the last drawer label, the popup menu titles and the HTML a web view was given.
 */
package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.NetworkDispatcher;
import com.daimajia.slider.library.SliderLayout;
import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.WebViewPagesActivity;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.LabelCount;
import com.jalvadex.models.User.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

/** The home screen, its info pages and articles, its videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Touches TestServer before any activity is built in the tests.
        TestServer.get();
    }

    @Test
    public void showsTheServersHome() {
        MainActivity main = Screens.openHome();

        SliderLayout slider = Screens.view(main, R.id.slider);
        // Three children in the pager indicator are expected, one per slide the server sent.
        assertEquals(3, slider.getPagerIndicator().getChildCount());
        assertTrue(slider.getCurrentSlider().getUrl().contains("/images/"));

        RecyclerView bestDoctors = Screens.view(main, R.id.recyclerViewBestDoctors);
        // Four best doctors come from the server data, and the first row's name is read once
        // rowTexts has waited for bound rows.
        assertEquals(4, bestDoctors.getAdapter().getItemCount());
        assertEquals("Dr. Asha Rao", Screens.rowTexts(bestDoctors, null, R.id.textViewDoctorName).get(0));

        // Both grids show 4 items collapsed; expanded, cities grow to 5 and specializations to 6.
        checkMoreAndLess(main, R.id.expandableHeightGridViewPopularCities, R.id.linearLayoutMoreClickCities,
                R.id.textViewMoreCities, 5);
        checkMoreAndLess(main, R.id.expandableHeightGridTopSpecialization, R.id.linearLayoutMoreClickSpecialization,
                R.id.textViewMoreSpecialization, 6);

        RecyclerView videos = Screens.view(main, R.id.recyclerViewYoutubeVideos);
        assertEquals(3, videos.getAdapter().getItemCount());
        RecyclerView articles = Screens.view(main, R.id.recyclerViewDoctorArticles);
        assertEquals("Ten habits for a healthy heart",
                Screens.rowTexts(articles, null, R.id.textViewArticleDescription).get(0));

        Spinner cities = Screens.view(main, R.id.spinnerLocationDropDown);
        // Six spinner entries: the "Select City" prompt, selected at position 0, followed by
        // cities with "Pune" at position 1.
        assertEquals(6, cities.getAdapter().getCount());
        assertEquals("Select City", cities.getSelectedItem());
        assertEquals("Pune", cities.getAdapter().getItem(1));
        // The progress bar must be gone once the home content is in.
        assertEquals(View.GONE, Screens.view(main, R.id.linearLayoutProgressBar).getVisibility());

        // Every request goes through one queue: loading the home again starts no more workers.
        int workers = volleyWorkers();
        // A second MainActivity loads the home again. If it built its own request queue, the count
        // of Volley worker threads would rise.
        Screens.openHome();
        assertEquals(workers, volleyWorkers());
    }

    private static int volleyWorkers() {
        int workers = 0;
        // NetworkDispatcher is Volley's worker thread class, so this counts dispatcher threads
        // alive in the whole process, across every queue.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) workers++;
        }
        return workers;
    }

    /**
     * Expects 4 items collapsed. One tap should show all items with the label LESS, and a second
     * tap should return to 4 with MORE. Checking the grid's child count as well as the adapter
     * count proves each item was laid out, not merely counted.
     */
    private void checkMoreAndLess(MainActivity main, int gridId, int toggleId, int labelId, int all) {
        GridView grid = Screens.view(main, gridId);
        TextView label = Screens.view(main, labelId);
        assertEquals(4, grid.getAdapter().getCount());
        Screens.view(main, toggleId).performClick();
        // Runs the main looper's pending tasks so the grid has relaid out before its children are
        // counted.
        Screens.idle();
        assertEquals(all, grid.getAdapter().getCount());
        assertEquals(all, grid.getChildCount());
        assertEquals("LESS", label.getText().toString());
        Screens.view(main, toggleId).performClick();
        Screens.idle();
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("MORE", label.getText().toString());
    }

    @Test
    public void oldVersionShowsTheUpdateDialog() {
        // Raises the server's minimum version above the app's. The finally block resets it even
        // when an assertion fails, so later tests start without it.
        TestServer.get().setMinAppVersion("99");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The dialog only appears once the version response is handled, so the test polls for
            // it.
            TestServer.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() != null;
                }
            });
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("UPDATE REQUIRED", dialog.getTitleView().getText().toString());
            // The progress bar is expected to stay visible while the update dialog is up.
            assertEquals(View.VISIBLE, Screens.view(main, R.id.linearLayoutProgressBar).getVisibility());

            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=com.jalvadex", store.getDataString());
            // Tapping the positive button starts the store intent but leaves the dialog showing.
            assertTrue(dialog.isShowing());
        } finally {
            TestServer.get().setMinAppVersion(null);
        }
    }

    @Test
    public void drawerAndMenuFollowTheSignedInState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed out, the last drawer entry offers sign-in and the header asks the user to log in.
        assertEquals("Sign In / Sign Up", lastNavLabel(main));
        assertEquals("Please Login", ((TextView) Screens.view(main, R.id.textViewUserName)).getText().toString());
        assertEquals("Share App, Feedback", overflowTitles(main));

        // A session is saved and a fresh activity built; only the new activity's drawer and menu
        // are checked.
        User user = new User();
        user.setUser_name("Ravi Kumar");
        AppUtils.saveUserSession(RuntimeEnvironment.getApplication(), user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Sign out", lastNavLabel(main));
        assertEquals("Ravi Kumar", ((TextView) Screens.view(main, R.id.textViewUserName)).getText().toString());
        assertEquals(View.VISIBLE, Screens.view(main, R.id.textViewEditProfile).getVisibility());
        assertEquals("Sign Out, Share App, Feedback", overflowTitles(main));
    }

    private String lastNavLabel(MainActivity main) {
        ListView nav = Screens.view(main, R.id.navList);
        // The last item of the drawer adapter is the sign-in/out entry, and its items are
        // LabelCount objects.
        return ((LabelCount) nav.getAdapter().getItem(nav.getAdapter().getCount() - 1)).label;
    }

    private String overflowTitles(MainActivity main) {
        Screens.view(main, R.id.imageViewVerticalDotsToolBar).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Joins titles with ", " so the whole menu compares as one string, for example "Sign
            // Out, Share App, Feedback".
            titles.append(i > 0 ? ", " : "").append(menu.getItem(i).getTitle());
        }
        return titles.toString();
    }

    @Test
    public void drawerPagesAndAnArticleShowTheirPage() {
        MainActivity main = Screens.openHome();
        ListView nav = Screens.view(main, R.id.navList);
        // Drawer positions 0, 1 and 2 open these three pages, in this order.
        String[] titles = {"Help", "Privacy Policy", "Terms & Conditions"};
        for (int i = 0; i < titles.length; i++) {
            nav.performItemClick(null, i, 0);
            // follow takes the started intent off the activity's queue, so each loop pass checks
            // the activity its own click started.
            assertPageShown(Screens.follow(main, WebViewPagesActivity.class), titles[i]);
        }

        RecyclerView articles = Screens.view(main, R.id.recyclerViewDoctorArticles);
        // Called only to wait until the article rows are bound, so that child 0 exists to click.
        Screens.rowTexts(articles, null, R.id.textViewArticleDescription);
        articles.getChildAt(0).performClick();
        assertPageShown(Screens.follow(main, WebViewPagesActivity.class), "Ten habits for a healthy heart");
    }

    private void assertPageShown(WebViewPagesActivity page, String text) {
        final ShadowWebView web = shadowOf((WebView) Screens.view(page, R.id.webView));
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return web.getLastLoadData() != null;
            }
        });
        String html = web.getLastLoadData().data;
        // The page title sits in an h1 with & escaped, so "Terms & Conditions" must appear as
        // "<h1>Terms &amp; Conditions</h1>". The HTML is the failure message.
        assertTrue(html, html.contains("<h1>" + text.replace("&", "&amp;") + "</h1>"));
        assertEquals(text, page.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, Screens.view(page, R.id.linearLayoutProgressBar).getVisibility());
    }

    @Test
    public void thumbnailLoadsAndPlayOpensThePlayer() {
        MainActivity main = Screens.openHome();
        final RecyclerView videos = Screens.view(main, R.id.recyclerViewYoutubeVideos);
        // Polls until the first row exists and its overlay is visible, the state in which the
        // thumbnail is then checked.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videos.getChildCount() > 0 && videos.getChildAt(0)
                        .findViewById(R.id.relativeLayout_over_youtube_thumbnail).getVisibility() == View.VISIBLE;
            }
        });
        View row = videos.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.youtube_thumbnail).getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.youtube_thumbnail)).getDrawable());

        // No YouTube player on the device: play does nothing.
        row.findViewById(R.id.btnYoutube_player).performClick();
        // No installed activity handles the watch intent, so the tap starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A YouTube app that plays watch URLs.
        ComponentName player = new ComponentName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
        IntentFilter watch = new IntentFilter(Intent.ACTION_VIEW);
        watch.addCategory(Intent.CATEGORY_DEFAULT);
        watch.addDataScheme("https");
        // Registers an activity with a VIEW/DEFAULT filter for https data, so a watch URL now
        // resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, watch);
        row.findViewById(R.id.btnYoutube_player).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The started intent views the row's video as a watch URL.
        assertEquals("https://www.youtube.com/watch?v=Hk3vT9pQm2L", play.getDataString());
    }
}
