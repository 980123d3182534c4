package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Small steps the home-area tests share. */
final class Screens {

    /** Opens the home screen and waits until home_data and then cities have arrived. */
    static MainActivity openHome() {
        // setup() only starts the requests; the replies arrive later on other threads.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The spinner gets an adapter only once cities arrive, and cities come after home_data, so
        // both are in.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.Spinner) main.findViewById(R.id.spinnerLocationDropDown)).getAdapter() != null;
            }
        });
        // Flushes the layout passes the replies posted, so grids and lists have children.
        idle();
        return main;
    }

    /** Starts the activity the given one asked for, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes and removes the next started intent; if nothing was started it is null and the
        // next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The same intent is used, so the extras the caller put on it reach the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits until the list has an adapter other than previous, then gives that text of each shown row. */
    static List<String> rowTexts(final RecyclerView list, final RecyclerView.Adapter previous, int textViewId) {
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The previous adapter is skipped so a list refilled after a filter is not read
                // too early.
                return list.getAdapter() != null && list.getAdapter() != previous
                        && (list.getChildCount() > 0 || list.getAdapter().getItemCount() == 0);
            }
        });
        List<String> texts = new ArrayList<>();
        // Only laid-out rows are read, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return texts;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T view(Activity activity, int id) {
        // The cast to T is unchecked; a wrong type throws at the caller's assignment.
        return activity.findViewById(id);
    }

    private Screens() {
    }
}
