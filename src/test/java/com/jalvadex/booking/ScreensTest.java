/*
 * Builds three activities under Robolectric and checks what each puts on screen: the single marker
 * the map activity adds to its map fragment, read out through BookingTestSupport, and the titles
 * shown by the profile screen and the payment status screen. Each activity is run straight through
 * setup, and no server call is waited on.
 */
package com.jalvadex.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalvadex.R;
import com.jalvadex.activities.MapsActivity;
import com.jalvadex.activities.ProfileActivity;
import com.jalvadex.cc_avenue.StatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The map, and the profile and payment status screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void mapShowsItsMarker() {
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // The fragment is found under the layout's map id, and the assertions below expect exactly
        // one marker on it.
        List<MarkerOptions> markers = BookingTestSupport.markers(
                (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map));
        assertEquals(1, markers.size());
        // LatLng equality compares latitude and longitude, so the marker must sit at exactly -34,
        // 151.
        assertEquals(new LatLng(-34, 151), markers.get(0).getPosition());
        assertEquals("Marker in Sydney", markers.get(0).getTitle());
    }

    @Test
    public void profileAndStatusScreensShowTheirLayouts() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(BookingTestSupport.showsText(profile.getWindow().getDecorView(), "My Profile"));
        // The status screen is built from an intent carrying a transStatus extra. The test checks
        // only its title, not how the status value is displayed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class).putExtra("transStatus", "Aborted");
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
        assertTrue(BookingTestSupport.showsText(status.getWindow().getDecorView(), "Payment Status"));
    }
}
