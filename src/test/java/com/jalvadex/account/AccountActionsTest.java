/*
 * Drives the main screen's account actions through its real navigation drawer and toolbar overflow
 * menu. The session is set directly with the app's session helper instead of a sign-in flow. The
 * sign-out test checks that both entry points end in the same state: preferences cleared, login
 * started exactly once and main finishing. The second test starts signed out and checks the
 * sign-in drawer entry, the share chooser that wraps a plain-text send, and the tel: URI from the
 * toolbar phone icon.
 */
package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.models.User.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign out (drawer and overflow), sign in from the drawer, share the app, call support. */
@RunWith(RobolectricTestRunner.class)
public class AccountActionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Brings up the shared server and sets the device ANDROID_ID the app reads, before any
        // activity is built.
        TestServer.get();
    }

    @Test
    public void signOutFromDrawerAndFromOverflowEndsTheSession() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Accounts.tapDrawerItem(main, AppConstants.signOutLabel);
        assertSignedOutTo(main);

        // The session is saved again because the first sign-out cleared it; a new MainActivity is
        // built because the old one is finishing.
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Accounts.tapOverflowItem(main, "Sign Out");
        assertSignedOutTo(main);
    }

    @Test
    public void signedOutUserCanSignInShareTheAppAndCallSupport() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Accounts.tapDrawerItem(main, AppConstants.signInLabel);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Accounts.tapOverflowItem(main, "Share App");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        Accounts.click(main.getWindow().getDecorView(), R.id.imageViewPhoneWhiteToolBar);
        assertEquals("tel:" + AppConstants.supportPhone, shadowOf(main).getNextStartedActivity().getDataString());
    }

    private void signIn() {
        User user = new User();
        user.setUser_name("Sita Ram");
        AppUtils.saveUserSession(app, user);
    }

    private void assertSignedOutTo(MainActivity main) {
        assertFalse(AppPreferences.isLoggedIn(app));
        assertNull(AppPreferences.getUser(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null shows that sign-out started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }
}
