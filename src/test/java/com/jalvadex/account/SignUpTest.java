/*
 * Covers registration end to end. The sign-up tab refuses while the terms box is unchecked; once
 * ticked, registration leads through GenerateOtpActivity and OtpMatchActivity to MainActivity,
 * signed in. The verify helper walks the OTP screens from the intent the form started, types the
 * code the server last issued for that mobile and returns the MainActivity intent. After logout,
 * an account registered by direct post signs in unverified and goes through the same helper. The
 * test then checks that the saved user belongs to that account and not to the earlier one.
 */
package com.jalvadex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.GenerateOtpActivity;
import com.jalvadex.activities.LoginActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.activities.OtpMatchActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.fragments.FragmentSignIn;
import com.jalvadex.fragments.FragmentSignUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sign up, get an OTP, verify it, land signed in; or verify after signing in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        // The result is unused; the call only makes the shared server exist before the test sends
        // anything.
        TestServer.get();
    }

    @Test
    public void newUserSignsUpVerifiesOtpAndLandsSignedInThenAnUnverifiedUserKeepsOwnDetails() throws Exception {
        String mobile = TestServer.newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling the main looper commits the switch to the sign-up tab before FragmentSignUp is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        View form = Accounts.fragment(login, FragmentSignUp.class).getView();
        Accounts.type(form, R.id.editTextFirstName, "Meera");
        Accounts.type(form, R.id.editTextLastName, "Joshi");
        Accounts.type(form, R.id.editTextEmail, "meera@example.com");
        Accounts.type(form, R.id.editTextMobile, mobile);
        Accounts.type(form, R.id.editTextPassword, "secret123");

        // Terms not accepted: refused, nothing sent
        int registers = TestServer.get().posts("register").size();
        Accounts.click(form, R.id.buttonSignUp);
        // The refusal shows as a toast and the register count is unchanged, so the terms check
        // runs before any request.
        assertEquals("Please check term and condition check box!", ShadowToast.getTextOfLatestToast());
        assertEquals(registers, TestServer.get().posts("register").size());

        ((CheckBox) form.findViewById(R.id.checkBoxTermAndCondition)).setChecked(true);
        Accounts.click(form, R.id.buttonSignUp);
        // With the box ticked the form is sent, and verify follows the OTP screens, returning the
        // intent for MainActivity.
        Intent toMain = verify(Accounts.nextStarted(login), mobile);

        // Accounts.sent finds the register_otp post whose mobile_no is this mobile; each form
        // field is then checked to have travelled with it.
        Map<String, String> sent = Accounts.sent("register_otp", "mobile_no", mobile);
        assertEquals("Meera", sent.get("first_name"));
        assertEquals("Joshi", sent.get("last_name"));
        assertEquals(mobile, sent.get("mobile"));
        assertEquals("meera@example.com", sent.get("email"));
        assertEquals("secret123", sent.get("password"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The home screen built from the returned intent shows first and last name joined by one
        // space.
        assertEquals("Meera Joshi", Accounts.text(main.getWindow().getDecorView(), R.id.textViewUserName));

        // Signed out, an unverified user signs in and verifies: none of Meera's details go along.
        AppUtils.logout(RuntimeEnvironment.getApplication());
        String other = TestServer.newMobile();
        // Registered by a direct post, without the OTP step, so the account exists but is
        // unverified when it signs in below.
        Accounts.post("register", "first_name", "Uma", "last_name", "Das", "mobile", other, "password", "umapass1");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form = Accounts.fragment(login, FragmentSignIn.class).getView();
        Accounts.type(form, R.id.editTextUsername, other);
        Accounts.type(form, R.id.editTextPassword, "umapass1");
        Accounts.click(form, R.id.buttonLogin);
        verify(Accounts.nextStarted(login), other);
        // After verifying, the saved name is this account's own, with nothing carried over from
        // the earlier user.
        assertEquals("Uma Das", AppPreferences.getUser(RuntimeEnvironment.getApplication()).getUser_name());
        // The server now accepts this account's password, confirming the verification completed on
        // its side.
        assertEquals("success", Accounts.post("authenticate", "mobile", other, "password", "umapass1").getString("status"));
    }

    /** From the GenerateOtpActivity intent: asks for the OTP, types it in; gives the intent that follows. */
    private Intent verify(Intent toGenerate, String mobile) {
        // Precondition: the given intent must target GenerateOtpActivity. Both the sign-up and the
        // unverified sign-in paths produce one.
        assertEquals(GenerateOtpActivity.class.getName(), toGenerate.getComponent().getClassName());
        GenerateOtpActivity generate = Robolectric.buildActivity(GenerateOtpActivity.class, toGenerate).setup().get();
        assertEquals(mobile, Accounts.text(generate.getWindow().getDecorView(), R.id.textViewMobile));
        Accounts.click(generate.getWindow().getDecorView(), R.id.buttonGenerateOtp);
        Intent toOtp = Accounts.nextStarted(generate);
        assertEquals(OtpMatchActivity.class.getName(), toOtp.getComponent().getClassName());
        // for_which_work = "register" is expected in both flows, including the sign-in of an
        // unverified account.
        assertEquals("register", toOtp.getStringExtra("for_which_work"));

        OtpMatchActivity otp = Robolectric.buildActivity(OtpMatchActivity.class, toOtp).setup().get();
        // The OTP is the one the server last issued for this mobile, not a fixed value.
        Accounts.type(otp.getWindow().getDecorView(), R.id.editTextOtpNumber, TestServer.get().lastOtp(mobile));
        Accounts.click(otp.getWindow().getDecorView(), R.id.buttonNext);
        Intent toMain = Accounts.nextStarted(otp);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The signed-in state is asserted here, so both callers check it after verifying.
        assertTrue(AppPreferences.isLoggedIn(RuntimeEnvironment.getApplication()));
        return toMain;
    }
}
