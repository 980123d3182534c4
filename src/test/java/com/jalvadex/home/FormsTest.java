/*
 * Drives three forms reached from the home screen: the feedback form from the toolbar's overflow
 * menu, and the contact and earn-with-us forms from drawer positions 3 and 4. Each test fills the
 * fields and hands one field to refuseEmptyThenSend. That helper clears the field, checks the
 * submit is refused with "Required!" while the form stays open, then refills it, submits again and
 * waits for the form to finish. The posts TestServer records under the form's endpoint are counted
 * before and after, so exactly one new post must arrive. Its fields are returned for the test to
 * check.
 */
package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.ContactUsActivity;
import com.jalvadex.activities.EarnWithUsActivity;
import com.jalvadex.activities.FeedbackFormActivity;
import com.jalvadex.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

/** The feedback, contact and earn-with-us forms refuse an empty field, then reach the server. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    private MainActivity main;
    /**
     * Builds a ten-digit number starting with 9. 100000000 + nextInt(900000000) falls in
     * 100000000..999999999, always nine digits, so for example "9" + 123456789 gives "9123456789".
     * A fresh value per test lets the posted mobile be matched to this run's input.
     */
    private final String mobile = "9" + (100000000 + new Random().nextInt(900000000));

    @Before
    public void setUp() {
        // TestServer.get() runs before the activity is built, ahead of anything the activity does
        // during setup.
        TestServer.get();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void feedbackFromTheOverflowMenu() {
        Screens.view(main, R.id.imageViewVerticalDotsToolBar).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Index 1 is the feedback entry, since a signed-out overflow menu reads "Share App,
        // Feedback". The item is fired through the popup's click listener taken from its shadow.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        FeedbackFormActivity form = Screens.follow(main, FeedbackFormActivity.class);

        type(form, R.id.editTextFullName, "Ravi Kumar");
        type(form, R.id.editTextMobile, mobile);
        type(form, R.id.editTextCity, "Pune");
        Map<String, String> sent = refuseEmptyThenSend(form, R.id.editTextFeedback, "Great app", R.id.buttonSubmitFeedback, "feedback",
                "Thank you for your feedback");
        assertEquals("Ravi Kumar", sent.get("name"));
        assertEquals("Pune", sent.get("city"));
        assertEquals("Great app", sent.get("message"));
    }

    @Test
    public void contactUsFromTheDrawer() {
        ((ListView) Screens.view(main, R.id.navList)).performItemClick(null, 3, 0);
        // follow fails unless drawer position 3 started ContactUsActivity.
        ContactUsActivity form = Screens.follow(main, ContactUsActivity.class);

        type(form, R.id.editTextFullName, "Ravi Kumar");
        type(form, R.id.editTextMobile, mobile);
        type(form, R.id.editTextEmail, "ravi@example.com");
        ((Spinner) Screens.view(form, R.id.spinnerTopic)).setSelection(1);
        Map<String, String> sent = refuseEmptyThenSend(form, R.id.editTextMessage, "Call me back", R.id.buttonSubmit, "contact_us",
                "Thank you for contacting us, we will get back to you soon");
        assertEquals("ravi@example.com", sent.get("email"));
        // Spinner position 1 is posted as its label "Suggestions", not as an index.
        assertEquals("Suggestions", sent.get("topic"));
        assertEquals("Call me back", sent.get("message"));
    }

    @Test
    public void earnWithUsFromTheDrawer() {
        ((ListView) Screens.view(main, R.id.navList)).performItemClick(null, 4, 0);
        EarnWithUsActivity form = Screens.follow(main, EarnWithUsActivity.class);

        type(form, R.id.editTextFullName, "Ravi Kumar");
        type(form, R.id.editTextMobile, mobile);
        type(form, R.id.editTextEmail, "ravi@example.com");
        type(form, R.id.editTextMessage, "I run a pharmacy");
        // The occupation prompt is not an occupation.
        Spinner occupation = Screens.view(form, R.id.spinnerOccupation);
        // With the occupation prompt still selected, the refusal shows on the spinner's selected
        // view, not on an EditText.
        Screens.view(form, R.id.buttonSubmit).performClick();
        assertEquals("Required!", ((TextView) occupation.getSelectedView()).getError().toString());

        // Position 4 is posted as "Medical Store/Agency", as asserted below.
        occupation.setSelection(4);
        // The full name is the field emptied here. The occupation is already valid, so the refusal
        // inside the helper can only come from the empty name.
        Map<String, String> sent = refuseEmptyThenSend(form, R.id.editTextFullName, "Ravi Kumar", R.id.buttonSubmit, "earn_with_us",
                "Thank you for your interest, we will contact you soon");
        assertEquals("Medical Store/Agency", sent.get("occupation"));
        // The random mobile proves the post carries this run's input.
        assertEquals(mobile, sent.get("mobile"));
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) Screens.view(form, id)).setText(text);
    }

    /**
     * Submits with one field empty (refused with "Required!"), then filled: exactly one post
     * reaches the endpoint, its reply is shown and the form closes. Gives the fields posted.
     */
    private Map<String, String> refuseEmptyThenSend(final Activity form, int emptyId, String text, int buttonId,
                                                   String endpoint, String reply) {
        // Posts to this endpoint are counted first because the server's record can already hold
        // some, and the check below must see exactly one more.
        final int before = TestServer.get().posts(endpoint).size();
        type(form, emptyId, "");
        Screens.view(form, buttonId).performClick();
        assertEquals("Required!", ((EditText) Screens.view(form, emptyId)).getError().toString());
        // A refused submit must leave the form open; a form that went ahead would be finishing.
        assertFalse(form.isFinishing());

        type(form, emptyId, text);
        Screens.view(form, buttonId).performClick();
        // Waits for the form to finish before reading posts and the toast, so both reflect the
        // completed send rather than a request still in flight.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        List<Map<String, String>> posts = TestServer.get().posts(endpoint);
        assertEquals(before + 1, posts.size());
        assertEquals(reply, ShadowToast.getTextOfLatestToast());
        // The latest post is the one this submit produced.
        return posts.get(posts.size() - 1);
    }
}
