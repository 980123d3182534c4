/*
 * Connects the views of MainActivity's inflated layout to the activity's fields, and detaches them
 * again. The constructor looks up each id under the given source view with
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected class, so a
 * wrong layout fails at bind time rather than on first use. unbind first clears the stored target
 * and then sets every field it filled back to null, so the activity no longer holds the views; a
 * second unbind call throws. The ids in the constructor and in unbind must stay in step: a field
 * added to only one list is either never filled or never released.
 */
package com.jalvadex.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.jalvadex.R;
import com.jalvadex.classes.ExpandableHeightGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null means unbind has already run.
   */
  private MainActivity target;

  /**
   * source is the view tree searched for every id below; each lookup throws if the id is absent or
   * the view has another class.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description strings such as "field 'scrollViewOuter'" only feed the error messages. The
    // order of the lookups does not change the result, since each one writes its own field.
    target.scrollViewOuter = Utils.findRequiredViewAsType(source, R.id.scrollViewOuter, "field 'scrollViewOuter'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewBestDoctors = Utils.findRequiredViewAsType(source, R.id.recyclerViewBestDoctors, "field 'recyclerViewBestDoctors'", RecyclerView.class);
    target.recyclerViewDoctorArticles = Utils.findRequiredViewAsType(source, R.id.recyclerViewDoctorArticles, "field 'recyclerViewDoctorArticles'", RecyclerView.class);
    target.recyclerViewYoutubeVideos = Utils.findRequiredViewAsType(source, R.id.recyclerViewYoutubeVideos, "field 'recyclerViewYoutubeVideos'", RecyclerView.class);
    target.linearLayoutProgressBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutProgressBar, "field 'linearLayoutProgressBar'", LinearLayout.class);
    // Both grids are checked against the app's own ExpandableHeightGridView, so a layout that uses
    // a plain GridView for these ids fails here.
    target.expandableHeightGridViewPopularCities = Utils.findRequiredViewAsType(source, R.id.expandableHeightGridViewPopularCities, "field 'expandableHeightGridViewPopularCities'", ExpandableHeightGridView.class);
    target.expandableHeightGridTopSpecialization = Utils.findRequiredViewAsType(source, R.id.expandableHeightGridTopSpecialization, "field 'expandableHeightGridTopSpecialization'", ExpandableHeightGridView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.linearLayoutSearchLayout = Utils.findRequiredViewAsType(source, R.id.linearLayoutSearchLayout, "field 'linearLayoutSearchLayout'", LinearLayout.class);
    target.imageViewCloseIcon = Utils.findRequiredViewAsType(source, R.id.imageViewCloseIcon, "field 'imageViewCloseIcon'", ImageView.class);
    target.linearLayoutMoreClickCities = Utils.findRequiredViewAsType(source, R.id.linearLayoutMoreClickCities, "field 'linearLayoutMoreClickCities'", LinearLayout.class);
    target.textViewMoreCities = Utils.findRequiredViewAsType(source, R.id.textViewMoreCities, "field 'textViewMoreCities'", TextView.class);
    target.imageViewMoreCitiesArrow = Utils.findRequiredViewAsType(source, R.id.imageViewMoreCitiesArrow, "field 'imageViewMoreCitiesArrow'", ImageView.class);
    target.linearLayoutMoreClickSpecialization = Utils.findRequiredViewAsType(source, R.id.linearLayoutMoreClickSpecialization, "field 'linearLayoutMoreClickSpecialization'", LinearLayout.class);
    target.textViewMoreSpecialization = Utils.findRequiredViewAsType(source, R.id.textViewMoreSpecialization, "field 'textViewMoreSpecialization'", TextView.class);
    target.imageViewMoreSpecializationArrow = Utils.findRequiredViewAsType(source, R.id.imageViewMoreSpecializationArrow, "field 'imageViewMoreSpecializationArrow'", ImageView.class);
    // Checked against CircleImageView rather than ImageView, so the layout must use that class for
    // this id.
    target.imageViewUserImage = Utils.findRequiredViewAsType(source, R.id.imageViewUserImage, "field 'imageViewUserImage'", CircleImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewEditProfile = Utils.findRequiredViewAsType(source, R.id.textViewEditProfile, "field 'textViewEditProfile'", TextView.class);
    // The spinner must be the library's SearchableSpinner, because the cast is checked against
    // that class.
    target.spinnerLocationDropDown = Utils.findRequiredViewAsType(source, R.id.spinnerLocationDropDown, "field 'spinnerLocationDropDown'", SearchableSpinner.class);
    target.editTextDoctorOrTestName = Utils.findRequiredViewAsType(source, R.id.editTextDoctorOrTestName, "field 'editTextDoctorOrTestName'", EditText.class);
    target.buttonGo = Utils.findRequiredViewAsType(source, R.id.buttonGo, "field 'buttonGo'", Button.class);
    target.imageViewDoctorSelected = Utils.findRequiredViewAsType(source, R.id.imageViewDoctorSelected, "field 'imageViewDoctorSelected'", ImageView.class);
    target.imageViewLabTestSelected = Utils.findRequiredViewAsType(source, R.id.imageViewLabTestSelected, "field 'imageViewLabTestSelected'", ImageView.class);
    target.menuToolBar = Utils.findRequiredViewAsType(source, R.id.menuToolBar, "field 'menuToolBar'", ImageView.class);
    target.imageViewSearchToolBar = Utils.findRequiredViewAsType(source, R.id.imageViewSearchToolBar, "field 'imageViewSearchToolBar'", ImageView.class);
    target.imageViewPhoneWhiteToolBar = Utils.findRequiredViewAsType(source, R.id.imageViewPhoneWhiteToolBar, "field 'imageViewPhoneWhiteToolBar'", ImageView.class);
    target.imageViewVerticalDotsToolBar = Utils.findRequiredViewAsType(source, R.id.imageViewVerticalDotsToolBar, "field 'imageViewVerticalDotsToolBar'", ImageView.class);
    target.navList = Utils.findRequiredViewAsType(source, R.id.navList, "field 'navList'", ListView.class);
  }

  /**
   * The target is copied to a local and this.target is nulled before any field is touched, so a
   * repeated call hits the null check and throws IllegalStateException.
   */
  @Override public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here in the same order, so the view hierarchy is
    // no longer reachable through the activity's fields.
    target.scrollViewOuter = null;
    target.toolbar = null;
    target.recyclerViewBestDoctors = null;
    target.recyclerViewDoctorArticles = null;
    target.recyclerViewYoutubeVideos = null;
    target.linearLayoutProgressBar = null;
    target.expandableHeightGridViewPopularCities = null;
    target.expandableHeightGridTopSpecialization = null;
    target.drawerLayout = null;
    target.linearLayoutSearchLayout = null;
    target.imageViewCloseIcon = null;
    target.linearLayoutMoreClickCities = null;
    target.textViewMoreCities = null;
    target.imageViewMoreCitiesArrow = null;
    target.linearLayoutMoreClickSpecialization = null;
    target.textViewMoreSpecialization = null;
    target.imageViewMoreSpecializationArrow = null;
    target.imageViewUserImage = null;
    target.textViewUserName = null;
    target.textViewEditProfile = null;
    target.spinnerLocationDropDown = null;
    target.editTextDoctorOrTestName = null;
    target.buttonGo = null;
    target.imageViewDoctorSelected = null;
    target.imageViewLabTestSelected = null;
    target.menuToolBar = null;
    target.imageViewSearchToolBar = null;
    target.imageViewPhoneWhiteToolBar = null;
    target.imageViewVerticalDotsToolBar = null;
    target.navList = null;
  }
}
