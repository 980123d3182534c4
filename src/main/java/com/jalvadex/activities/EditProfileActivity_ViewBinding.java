/*
 * Connects EditProfileActivity's view fields to the views in its inflated layout, and disconnects
 * them again. ButterKnife finds this class by its name when the activity binds itself. The
 * constructor looks up every field by its resource id and casts it to the field's widget type.
 * unbind() later sets the same fields to null. Each instance binds one target once and can be
 * unbound once, so construction must come before unbind().
 */
package com.jalvadex.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvadex.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this instance fills. It is set in the constructor and set to null by
   * unbind(), which is how a second unbind() call is detected.
   */
  private EditProfileActivity target;

  /**
   * source is the root view to search, usually the activity's window content, so the layout must
   * already be inflated. Each lookup requires the view: if an id is missing or the view has
   * another type, the lookup throws, and the quoted field name in the message shows which field
   * failed.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    target.editTextMiddleName = Utils.findRequiredViewAsType(source, R.id.editTextMiddleName, "field 'editTextMiddleName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
    target.editTextDateOfBirth = Utils.findRequiredViewAsType(source, R.id.editTextDateOfBirth, "field 'editTextDateOfBirth'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
    target.editTextAddressLine1 = Utils.findRequiredViewAsType(source, R.id.editTextAddressLine1, "field 'editTextAddressLine1'", EditText.class);
    target.editTextAddressLine2 = Utils.findRequiredViewAsType(source, R.id.editTextAddressLine2, "field 'editTextAddressLine2'", EditText.class);
    target.editTextCity = Utils.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
    target.editTextState = Utils.findRequiredViewAsType(source, R.id.editTextState, "field 'editTextState'", EditText.class);
    target.editTextCountry = Utils.findRequiredViewAsType(source, R.id.editTextCountry, "field 'editTextCountry'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditText.class);
    target.editTextZipCode = Utils.findRequiredViewAsType(source, R.id.editTextZipCode, "field 'editTextZipCode'", EditText.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.buttonUpdate = Utils.findRequiredViewAsType(source, R.id.buttonUpdate, "field 'buttonUpdate'", Button.class);
  }

  /**
   * Drops the activity's references to its views so they are not held after teardown. It has no
   * effect on the views themselves.
   */
  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Calling unbind() a second time fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even if a later step throws, the
    // binding already counts as released.
    this.target = null;

    target.toolbar = null;
    target.linearLayoutProgressBar = null;
    target.editTextFirstName = null;
    target.editTextMiddleName = null;
    target.editTextLastName = null;
    target.editTextDateOfBirth = null;
    target.editTextEmail = null;
    target.editTextMobile = null;
    target.editTextAddressLine1 = null;
    target.editTextAddressLine2 = null;
    target.editTextCity = null;
    target.editTextState = null;
    target.editTextCountry = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
    target.editTextZipCode = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.buttonUpdate = null;
  }
}
