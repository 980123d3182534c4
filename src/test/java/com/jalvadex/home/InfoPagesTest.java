package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.WebViewPagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

/** Job 20: Help, Privacy Policy, Terms (drawer) and an article show their page in the WebView. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void drawerPagesAndAnArticleShowTheirPage() {
        MainActivity main = Screens.openHome();
        ListView nav = Screens.view(main, R.id.navList);
        String[] titles = {"Help", "Privacy Policy", "Terms & Conditions"};
        for (int i = 0; i < titles.length; i++) {
            nav.performItemClick(null, i, 0);
            assertPageShown(Screens.follow(main, WebViewPagesActivity.class), titles[i]);
        }

        RecyclerView articles = Screens.view(main, R.id.recyclerViewDoctorArticles);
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
        assertTrue(html, html.contains("<h1>" + text.replace("&", "&amp;") + "</h1>"));
        assertEquals(text, page.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, Screens.view(page, R.id.linearLayoutProgressBar).getVisibility());
    }
}
