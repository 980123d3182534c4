/*
 * Walks the edit-profile flow end to end. A verified user is created through the API and signed in
 * by saving the session, and the edit screen is reached from the main screen's drawer header. The
 * test first checks that mismatched passwords are rejected in the form without a request. A
 * matching submit must then post the new fields, update the stored user and finish the screen.
 * Finally, the restarted main screen must show the new name.
 */
package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.EditProfileActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.Callable;

/** Edit profile from the drawer header. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void editedNameIsSavedAndShownInTheDrawer() throws Exception {
        String mobile = TestServer.newMobile();
        AppUtils.saveUserSession(RuntimeEnvironment.getApplication(), Accounts.verifiedUser(mobile, "Anil", "Verma", "anilpass1"));

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        Accounts.click(main.getWindow().getDecorView(), R.id.textViewEditProfile);
        Intent toEdit = shadowOf(main).getNextStartedActivity();
        // Main is paused and stopped as if the edit screen covered it, so the later restart and
        // resume can show whether it re-reads the stored user.
        mainController.pause().stop();

        final EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, toEdit).setup().get();
        final View form = edit.getWindow().getDecorView();
        // Waits until the mobile field has text, which marks the form as filled, before reading
        // the first name.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((EditText) form.findViewById(R.id.editTextMobile)).getText().length() > 0;
            }
        });
        assertEquals("Anil", Accounts.text(form, R.id.editTextFirstName));

        Accounts.type(form, R.id.editTextLastName, "Sharma");
        Accounts.type(form, R.id.editTextCity, "Pune");
        Accounts.type(form, R.id.editTextPassword, "newpass123");
        Accounts.type(form, R.id.editTextConfirmPassword, "newpass12");
        // The post count taken before the click lets the next assertion prove that the rejected
        // form sent no update_profile request.
        int updates = TestServer.get().posts("update_profile").size();
        Accounts.click(form, R.id.buttonUpdate);
        assertEquals("Password and Confirm password should same!",
                ((EditText) form.findViewById(R.id.editTextConfirmPassword)).getError().toString());
        assertEquals(updates, TestServer.get().posts("update_profile").size());

        Accounts.type(form, R.id.editTextConfirmPassword, "newpass123");
        Accounts.click(form, R.id.buttonUpdate);
        // The activity finishing marks the end of the save, so the sent form and the stored user
        // are checked only after it.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        // The form is looked up by this test's mobile because other tests post to the same shared
        // server.
        Map<String, String> sent = Accounts.sent("update_profile", "mobile", mobile);
        assertEquals("Sharma", sent.get("last_name"));
        assertEquals("Pune", sent.get("city"));
        assertEquals("newpass123", sent.get("password"));
        assertEquals("Sharma", AppPreferences.getUser(RuntimeEnvironment.getApplication()).getLast_name());

        mainController.restart().resume();
        assertEquals("Anil Sharma", Accounts.text(main.getWindow().getDecorView(), R.id.textViewUserName));
    }
}
