/*
 * Follows a password reset across four screens. It starts at the login form's forgot button, then
 * goes to the mobile entry screen and to the OTP screen, opened with a for_which_work extra of
 * forgotPassword. The OTP typed is the last one the server issued for that mobile. A mismatched
 * confirmation must be refused locally with no change_password post. After a matching reset the
 * flow returns to login. There the old password must raise a Wrong password toast and start
 * nothing, and only the new password reaches the main screen.
 */
package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.ForgotPasswordActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.OtpMatchActivity;
import com.jalvadex.fragments.FragmentSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void otpResetsThePasswordAndOnlyTheNewOneSignsIn() throws Exception {
        String mobile = TestServer.newMobile();
        // Creates the account with a known old password so the final sign-in attempts can tell the
        // old and new passwords apart.
        Accounts.verifiedUser(mobile, "Kiran", "Mehta", "oldpass123");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Accounts.click(Accounts.fragment(login, FragmentSignIn.class).getView(), R.id.buttonForgotPassword);
        Intent toForgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), toForgot.getComponent().getClassName());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, toForgot).setup().get();
        View screen = forgot.getWindow().getDecorView();
        Accounts.type(screen, R.id.editTextMobile, mobile);
        Accounts.click(screen, R.id.buttonDone);
        // nextStarted keeps idling the looper, so a start that waits on a server reply is still
        // caught.
        Intent toOtp = Accounts.nextStarted(forgot);
        assertEquals("forgotPassword", toOtp.getStringExtra("for_which_work"));

        OtpMatchActivity otp = Robolectric.buildActivity(OtpMatchActivity.class, toOtp).setup().get();
        screen = otp.getWindow().getDecorView();
        Accounts.type(screen, R.id.editTextOtpNumber, TestServer.get().lastOtp(mobile));
        Accounts.type(screen, R.id.editTextPassword, "newpass123");
        Accounts.type(screen, R.id.editTextConfirmPassword, "newpass124");
        int changes = TestServer.get().posts("change_password").size();
        Accounts.click(screen, R.id.buttonNext);
        // On this screen the mismatch error is set on the password field, while the edit-profile
        // form sets it on the confirm field.
        assertEquals("Password and Confirm password should same!", ((EditText) screen.findViewById(R.id.editTextPassword)).getError().toString());
        assertEquals(changes, TestServer.get().posts("change_password").size());

        Accounts.type(screen, R.id.editTextConfirmPassword, "newpass123");
        Accounts.click(screen, R.id.buttonNext);
        Intent toLogin = Accounts.nextStarted(otp);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        View form = Accounts.fragment(login, FragmentSignIn.class).getView();
        Accounts.type(form, R.id.editTextUsername, mobile);
        Accounts.type(form, R.id.editTextPassword, "oldpass123");
        // Clearing earlier toasts makes waitForToast return the one raised by this login attempt.
        ShadowToast.reset();
        Accounts.click(form, R.id.buttonLogin);
        assertEquals("Wrong password", Accounts.waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        Accounts.type(form, R.id.editTextPassword, "newpass123");
        Accounts.click(form, R.id.buttonLogin);
        // The same login activity is reused, with only the password in the form replaced.
        assertEquals(MainActivity.class.getName(), Accounts.nextStarted(login).getComponent().getClassName());
    }
}
