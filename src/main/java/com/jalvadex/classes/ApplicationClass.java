/*
 * Application subclass that holds in-memory session and sign-up fields plus the current list
 * filters, and sets up crash reporting and the default font when the process starts. Fields start
 * as "" and live only as long as the process, so anything needed after a restart must come from
 * AppPreferences.
 */
package com.jalvadex.classes;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.jalvadex.R;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ApplicationClass extends Application {

	/**
	 * Session fields for the signed-in user, empty until set.
	 */
	private String accessToken = "";
	private String userName = "";
	private String userEmail = "";
	private String userPhone = "";
	private String userAddress = "";
	/**
	 * Filter state that AppUtils.clearFilters reads and resets as a group, setting all four back
	 * to "".
	 */
	private String bookingDate = "", sortOrder = "", maleFilter = "", femaleFilter = "";
	// Sign-up details, kept for register_otp
	private String firstName = "", lastName = "", mobile = "", email = "", password = "";

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getMaleFilter() {
		return maleFilter;
	}

	public void setMaleFilter(String maleFilter) {
		this.maleFilter = maleFilter;
	}

	public String getFemaleFilter() {
		return femaleFilter;
	}

	public void setFemaleFilter(String femaleFilter) {
		this.femaleFilter = femaleFilter;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Crash reporting is started first, before the font configuration.
		Fabric.with(this, new Crashlytics());

		// Registers the default font path from AppConstants and the fontPath attribute, so views
		// use that font unless a layout sets fontPath.
		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
			.setDefaultFontPath(AppConstants.defaultFontPath)
			.setFontAttrId(R.attr.fontPath)
			.build());
	}
}
