/*
 * Drives the sign-in and sign-up forms of LoginActivity under Robolectric against the shared
 * TestServer. The server records posts per endpoint, so a test can count requests before and after
 * a tap. The first test seeds one verified and one unverified account through Accounts and fetches
 * the server's refusal text for a wrong password. It then types into the FragmentSignIn form and
 * checks the field error, toast, next activity and saved session for each case. The second test
 * taps submit on each form, destroys the activity before the reply and checks that the late reply
 * starts no screen.
 */
package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.GenerateOtpActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.fragments.FragmentSignIn;
import com.jalvadex.fragments.FragmentSignUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Sign in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // The returned instance is unused; the call only makes the shared server exist before any
        // request is sent.
        TestServer.get();
    }

    @Test
    public void signInRefusesBadInputAndWrongPasswordAndRoutesOnVerification() throws Exception {
        String mobile = TestServer.newMobile();
        Accounts.verifiedUser(mobile, "Ravi", "Kumar", "rightpass1");
        String unverified = TestServer.newMobile();
        Accounts.post("register", "first_name", "Uma", "last_name", "Das", "mobile", unverified, "password", "unverified1");
        // The expected toast text comes from the server through a direct authenticate post, so the
        // message is not hard-coded. That post adds to the authenticate count, which is why tries
        // is read after it.
        String refusal = Accounts.post("authenticate", "mobile", mobile, "password", "wrongpass1").getString("message");
        // Baseline count of authenticate posts. The empty-password tap must leave it unchanged,
        // showing the form refuses before sending.
        int tries = TestServer.get().posts("authenticate").size();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = Accounts.fragment(login, FragmentSignIn.class).getView();
        Accounts.type(form, R.id.editTextUsername, mobile);
        Accounts.click(form, R.id.buttonLogin);
        // Only the mobile is filled, so the form stops locally and puts this error on the password
        // field.
        assertEquals("Please enter password!", ((EditText) form.findViewById(R.id.editTextPassword)).getError().toString());
        assertEquals(tries, TestServer.get().posts("authenticate").size());

        Accounts.type(form, R.id.editTextPassword, "wrongpass1");
        Accounts.click(form, R.id.buttonLogin);
        // The wrong password does reach the server, and its message comes back as a toast while no
        // activity is started.
        assertEquals(refusal, Accounts.waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // An unverified mobile goes to verification, not signed in
        Accounts.type(form, R.id.editTextUsername, unverified);
        Accounts.type(form, R.id.editTextPassword, "unverified1");
        Accounts.click(form, R.id.buttonLogin);
        // The unverified account is routed to GenerateOtpActivity carrying its mobile as
        // mobile_no, and the saved session stays signed out.
        Intent next = Accounts.nextStarted(login);
        assertEquals(GenerateOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unverified, next.getStringExtra("mobile_no"));
        assertFalse(AppPreferences.isLoggedIn(RuntimeEnvironment.getApplication()));

        Accounts.type(form, R.id.editTextUsername, mobile);
        Accounts.type(form, R.id.editTextPassword, "rightpass1");
        Accounts.click(form, R.id.buttonLogin);
        // With the right password the verified account reaches MainActivity, and the saved user
        // holds the mobile that signed in.
        assertEquals(MainActivity.class.getName(), Accounts.nextStarted(login).getComponent().getClassName());
        assertTrue(AppPreferences.isLoggedIn(RuntimeEnvironment.getApplication()));
        assertEquals(mobile, AppPreferences.getUser(RuntimeEnvironment.getApplication()).getMobile());
    }

    @Test
    public void repliesArrivingAfterTheUserLeftAreDropped() throws Exception {
        String mobile = TestServer.newMobile();
        Accounts.verifiedUser(mobile, "Kiran", "Shah", "kiranpass1");
        // Kept as a controller rather than only the activity, so leaveAfterTapping can step it
        // through pause, stop and destroy.
        ActivityController<LoginActivity> signIn = Robolectric.buildActivity(LoginActivity.class).setup();
        View form = Accounts.fragment(signIn.get(), FragmentSignIn.class).getView();
        Accounts.type(form, R.id.editTextUsername, mobile);
        Accounts.type(form, R.id.editTextPassword, "kiranpass1");
        leaveAfterTapping(signIn, form.findViewById(R.id.buttonLogin), "authenticate");

        ActivityController<LoginActivity> signUp = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TabLayout) signUp.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        form = Accounts.fragment(signUp.get(), FragmentSignUp.class).getView();
        Accounts.type(form, R.id.editTextFirstName, "Lata");
        Accounts.type(form, R.id.editTextLastName, "Rao");
        Accounts.type(form, R.id.editTextEmail, "lata@example.com");
        Accounts.type(form, R.id.editTextMobile, TestServer.newMobile());
        Accounts.type(form, R.id.editTextPassword, "latapass1");
        ((CheckBox) form.findViewById(R.id.checkBoxTermAndCondition)).setChecked(true);
        // The same leave-early check as for sign-in, this time counting register posts.
        leaveAfterTapping(signUp, form.findViewById(R.id.buttonSignUp), "register");
    }

    /** Taps, leaves the screen before the reply and lets the reply arrive: nothing goes on from it. */
    private static void leaveAfterTapping(ActivityController<LoginActivity> login, View button, final String endpoint) {
        // Post count before the tap; the wait below ends only once the server has recorded one
        // more.
        final int sent = TestServer.get().posts(endpoint).size();
        button.performClick();
        // The activity is torn down straight after the tap, so any reply lands on a screen the
        // user has already left.
        login.pause().stop().destroy();
        // The reply follows the server's record of the request within this second.
        final long settled = System.currentTimeMillis() + 1000;
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold: the request has reached the server, and the second
                // since the tap has passed so the reply has had time to be delivered.
                return TestServer.get().posts(endpoint).size() > sent && System.currentTimeMillis() > settled;
            }
        });
        // A late reply that still started a screen would show up as the destroyed activity's next
        // started intent.
        assertNull(shadowOf(login.get()).getNextStartedActivity());
    }
}
