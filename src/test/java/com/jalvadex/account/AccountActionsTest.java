package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.LabelCount;
import com.jalvadex.models.User.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** Job 21: sign out (drawer and overflow), sign in from the drawer, share the app, call support. */
@RunWith(RobolectricTestRunner.class)
public class AccountActionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void signOutFromDrawerAndFromOverflowEndsTheSession() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDrawerItem(main, AppConstants.signOutLabel);
        assertSignedOutTo(main);
        // The login screen now stays (not forwarded to MainActivity)
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());

        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapOverflowItem(main, "Sign Out");
        assertSignedOutTo(main);
    }

    @Test
    public void signedOutUserCanSignInShareTheAppAndCallSupport() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDrawerItem(main, AppConstants.signInLabel);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapOverflowItem(main, "Share App");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        Accounts.click(main.getWindow().getDecorView(), R.id.imageViewPhoneWhiteToolBar);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:" + AppConstants.supportPhone, call.getDataString());
    }

    private void signIn() {
        User user = new User();
        user.setUser_name("Sita Ram");
        AppUtils.saveUserSession(app, user);
    }

    private void assertSignedOutTo(MainActivity main) {
        assertFalse(AppPreferences.isLoggedIn(app));
        assertNull(AppPreferences.getUser(app));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private static void tapDrawerItem(MainActivity main, String label) {
        ListView navList = (ListView) main.findViewById(R.id.navList);
        for (int i = 0; i < navList.getAdapter().getCount(); i++) {
            if (((LabelCount) navList.getAdapter().getItem(i)).label.equals(label)) {
                shadowOf(navList).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no drawer item " + label);
    }

    private static void tapOverflowItem(MainActivity main, String title) {
        Accounts.click(main.getWindow().getDecorView(), R.id.imageViewVerticalDotsToolBar);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no overflow item " + title);
    }
}
