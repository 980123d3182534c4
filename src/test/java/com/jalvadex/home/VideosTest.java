package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Job 22: a home video row loads its thumbnail; play opens the player when one resolves. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void thumbnailLoadsAndPlayOpensThePlayer() {
        MainActivity main = Screens.openHome();
        RecyclerView videos = Screens.view(main, R.id.recyclerViewYoutubeVideos);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videos.getChildCount() > 0;
            }
        });
        final View row = videos.getChildAt(0);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row.findViewById(R.id.relativeLayout_over_youtube_thumbnail).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, row.findViewById(R.id.youtube_thumbnail).getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.youtube_thumbnail)).getDrawable());

        // No YouTube player on the device: play does nothing.
        row.findViewById(R.id.btnYoutube_player).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        ComponentName player = new ComponentName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
        IntentFilter watch = new IntentFilter(Intent.ACTION_VIEW);
        watch.addCategory(Intent.CATEGORY_DEFAULT);
        watch.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, watch);
        row.findViewById(R.id.btnYoutube_player).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://www.youtube.com/watch?v=Hk3vT9pQm2L", play.getDataString());
    }
}
