/*
 * Checks the app's start-up paths under Robolectric. The splash screen hands off to login after a
 * delay, and Back cancels that hand-off. The login screen forwards a saved session to the main
 * screen. The splash screen reacts to a granted or denied phone-call permission. Each test builds
 * fresh activities and moves time forward by idling the main looper for set durations instead of
 * waiting in real time, so the assertions rest on the delays queued on that looper.
 */
package com.jalvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.SplashScreenActivity;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.models.User.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensLoginAfterThreeSecondsUnlessBackIsPressed() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(shadowOf(splash).getContentView() != null);
        // 2900 ms is just short of the three-second delay, so nothing should have started yet; the
        // next 200 ms brings the total to 3100 ms and crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashScreenActivity left = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Back is pressed before any time passes; idling four seconds, past the delay, shows the
        // queued hand-off was dropped and not just postponed.
        left.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void signedInUserIsForwardedToMain() {
        // The session is written before the login activity is built, because the forwarding is
        // checked right after setup with no further idling.
        AppUtils.saveUserSession(RuntimeEnvironment.getApplication(), new User());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void permissionResultOpensMainOrExplains() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        SplashScreenActivity granted = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        granted.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());

        SplashScreenActivity denied = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // When the permission is denied, the test expects an explanatory dialog from the Material
        // Dialogs library instead of a new activity.
        denied.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = (TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
        assertEquals("Please enable permissions for the app from phone settings.", content.getText().toString());
        assertNull(shadowOf(denied).getNextStartedActivity());
    }
}
