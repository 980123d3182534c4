/*
 * Shared static strings: menu and screen labels, the default font asset path read at application
 * start, and the two sort-order keys.
 */
package com.jalvadex.classes;

public class AppConstants {

	public static String helpLabel = "Help";
	public static String privacyPolicyLabel = "Privacy Policy";
	public static String termsLabel = "Terms & Conditions";
	public static String contactUsLabel = "Contact Us";
	public static String earnWithUsLabel = "Earn With Us";
	public static String orderHistoryLabel = "Order History";
	public static String signInLabel = "Sign In / Sign Up";
	public static String signOutLabel = "Sign out";
	public static String defaultFontPath = "fonts/Roboto-Regular.ttf";
	public static String selectCityLabel = "Select City";
	public static String supportPhone = "5550100000";
	/**
	 * These two are key values rather than display text.
	 */
	public static String sortLowToHigh = "low_to_high";
	public static String sortHighToLow = "high_to_low";
}
