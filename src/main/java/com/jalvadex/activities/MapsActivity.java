/*
 * Shows a map fragment and, once the map is ready, places one marker and centres the camera on it.
 * onCreate inflates the layout and asks the SupportMapFragment with id map for its map
 * asynchronously. The Maps SDK then calls onMapReady on this activity, which is the only place map
 * is assigned.
 */
package com.jalvadex.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jalvadex.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs, so code that uses it earlier would throw.
     */
    private GoogleMap map;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // A fixed point at latitude -34, longitude 151, used both for the marker and for the
        // camera.
        LatLng sydney = new LatLng(-34, 151);
        map.addMarker(new MarkerOptions()
                .position(sydney)
                .title("Marker in Sydney"));
        // newLatLng moves the camera without animation and keeps the current zoom level.
        map.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // findFragmentById returns null if the layout has no fragment with this id, and
        // getMapAsync would then throw.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

}
