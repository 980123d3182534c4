/*
 * Shows a splash layout for three seconds and then opens LoginActivity, unless back was pressed in
 * the meantime. onCreate starts Crashlytics through Fabric before inflating the layout. A
 * permission result handler for request code 0 opens MainActivity when no permission was denied.
 * Otherwise it shows a dialog that either restarts this activity or closes it.
 */
package com.jalvadex.activities;

import io.fabric.sdk.android.Fabric;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.jalvadex.R;
import com.jalvadex.classes.AppUtils;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Checked in onRequestPermissionsResult to choose between the retry dialog and the exit
     * dialog.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Set when the user backs out, so the delayed runnable does not open LoginActivity after the
     * splash has been left.
     */
    private boolean backPressed;

    // Non-cancelable dialog; confirming it restarts this activity.
    private void showRetryDialog(String msg) {
        MaterialDialog.Builder alertBuilder = new MaterialDialog.Builder(this);
        alertBuilder.title("Oops!")
                .theme(Theme.LIGHT)
                .content(msg)
                .positiveText("OK")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){
                        AppUtils.restartActivity(SplashScreenActivity.this);
                    }
        }).build().show();
    }

    /**
     * The dialog cannot be cancelled; pressing OK closes this activity.
     */
    private void showExitDialog(String msg) {
        MaterialDialog.Builder alertBuilder = new MaterialDialog.Builder(this);
        alertBuilder.title("Oops!")
                .theme(Theme.LIGHT)
                .content(msg)
                .positiveText("OK")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){
                        finish();
                    }
        }).build().show();
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash_screen);
        // The delay is in milliseconds, so 3000 is a three-second wait.
        int SPLASH_TIME_OUT = 3000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the flag when the delay ends, not when the runnable was posted.
                if(!backPressed) {
                    Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Names of the denied permissions are joined without separators; only whether the result
        // is empty is used below.
        String permissionNames = "";
        switch (requestCode) {
            case 0: {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0) {
                        int index = 0;
                        // index pairs each grant result with the permission at the same position.
                        for (int grantResult : grantResults) {
                            if (grantResult != PackageManager.PERMISSION_GRANTED)
                                permissionNames+=permissions[index];
                            index++;
                        }
                    }
                    // The string is empty both when everything was granted and when the request
                    // was cancelled and the arrays came back empty, so a cancelled request also
                    // leads to MainActivity.
                    if(permissionNames.isEmpty()) {
                        finish();
                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                    } else {

                        boolean showRationale = false;
                        for (String perm : requiredPermissions) {
                            // Each pass overwrites the flag, so the result reflects the last
                            // entry, which with the single CALL_PHONE entry is the only one. The
                            // flag is true if the permission is already granted or the system
                            // advises showing a rationale. After a denial with "don't ask again"
                            // it is false, which leads to the exit dialog.
                            showRationale = ActivityCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
                        }
                        if (showRationale){
                            showRetryDialog("This permission required by the app to select images and save pdf files.Please provide the permission.");
                        } else{
                            showExitDialog("Please enable permissions for the app from phone settings.");
                        }
                    }
                }
        }
    }
}
