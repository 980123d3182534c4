package com.jalvadex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvadex.R;
import com.jalvadex.TestServer;
import com.jalvadex.activities.LabTestActivity;
import com.jalvadex.activities.LabTestProfileActivity;
import com.jalvadex.activities.MainActivity;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.models.LocalSavedCart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 8: Go in lab mode lists the matching lab tests; Add puts one in the cart; a row opens it. */
@RunWith(RobolectricTestRunner.class)
public class LabTestSearchTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void goInLabModeListsTestsAndAddPutsOneInTheCart() {
        MainActivity main = Screens.openHome();
        Screens.view(main, R.id.imageViewLabTestSelected).performClick();
        ((EditText) Screens.view(main, R.id.editTextDoctorOrTestName)).setText("Lipid");
        ((Spinner) Screens.view(main, R.id.spinnerLocationDropDown)).setSelection(1);
        Screens.view(main, R.id.buttonGo).performClick();

        LabTestActivity labTests = Screens.follow(main, LabTestActivity.class);
        RecyclerView list = Screens.view(labTests, R.id.recyclerViewLabTests);
        assertEquals(Arrays.asList("Lipid Profile"), Screens.rowTexts(list, null, R.id.textViewName));
        View row = list.getChildAt(0);
        assertEquals("₹ 800", ((TextView) row.findViewById(R.id.textViewDiscountedPrice)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.textViewPrice).getVisibility());

        row.findViewById(R.id.buttonAddTest).performClick();
        assertEquals("Lipid Profile added to cart", ShadowToast.getTextOfLatestToast());
        List<LocalSavedCart> cart = AppPreferences.getCart(labTests);
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).getProduct_id());
        assertEquals("1", cart.get(0).getProduct_quantity());

        row.performClick();
        Intent profile = shadowOf(labTests).getNextStartedActivity();
        assertEquals(LabTestProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("test_id"));
    }
}
