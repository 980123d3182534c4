/*
 * Wires the sign-up fragment's eight view fields to views in the inflated layout and resets them
 * to null on unbind. The constructor must succeed for every id, and unbind may run only once per
 * binding.
 */
package com.jalvadex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class FragmentSignUp_ViewBinding implements Unbinder {
    private FragmentSignUp target;

    public FragmentSignUp_ViewBinding(FragmentSignUp target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the stated class. The
        // quoted field name appears in that error message.
        target.buttonSignUp = Utils.findRequiredViewAsType(source, R.id.buttonSignUp, "field 'buttonSignUp'", Button.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
        target.checkBoxTermAndCondition = Utils.findRequiredViewAsType(source, R.id.checkBoxTermAndCondition, "field 'checkBoxTermAndCondition'", CheckBox.class);
        target.buttonAlreadyUser = Utils.findRequiredViewAsType(source, R.id.buttonAlreadyUser, "field 'buttonAlreadyUser'", Button.class);
    }

    @Override
    public void unbind() {
        FragmentSignUp target = this.target;
        // A repeated unbind throws, because the reference to the fragment was cleared on the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the fragment reference first means the binding no longer keeps the fragment
        // alive.
        this.target = null;
        target.buttonSignUp = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextEmail = null;
        target.editTextMobile = null;
        target.editTextPassword = null;
        target.checkBoxTermAndCondition = null;
        target.buttonAlreadyUser = null;
    }
}
