/*
 * Displays the activity_profile layout and nothing else: no views are bound and no data is loaded.
 */
package com.jalvadex.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jalvadex.R;

public class ProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }
}
