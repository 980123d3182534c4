/*
 * Assigns the sign-in fragment's button and text-field fields from the inflated layout and clears
 * them on unbind.
 */
package com.jalvadex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class FragmentSignIn_ViewBinding implements Unbinder {
    private FragmentSignIn target;

    public FragmentSignIn_ViewBinding(FragmentSignIn target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, so the layout and the fields must stay in step.
        target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
        target.buttonForgotPassword = Utils.findRequiredViewAsType(source, R.id.buttonForgotPassword, "field 'buttonForgotPassword'", Button.class);
        target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'editTextUsername'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        FragmentSignIn target = this.target;
        // Calling unbind twice throws, because the target reference is dropped on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.buttonLogin = null;
        target.buttonForgotPassword = null;
        target.editTextUsername = null;
        target.editTextPassword = null;
    }
}
