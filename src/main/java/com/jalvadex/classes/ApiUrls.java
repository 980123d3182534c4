/*
 * Holds the app's endpoint addresses: API paths appended to baseUrl, plus absolute addresses of
 * static help and policy pages.
 */
package com.jalvadex.classes;

public class ApiUrls {

	/**
	 * Every API field below is computed once from this value during class initialisation, so
	 * reassigning baseUrl later leaves them pointing at the old base.
	 */
	public static String baseUrl 			= "https://medbook.example/api/";

	/**
	 * concat joins the path with no separator, so baseUrl must end with a slash for each path to
	 * form its own segment.
	 */
	public static String authenticateUrl 	= baseUrl.concat("authenticate");
	public static String registerUrl 		= baseUrl.concat("register");
	public static String citiesUrl 			= baseUrl.concat("cities");
	public static String searchDoctorsUrl 	= baseUrl.concat("search_doctors");
	public static String searchLabtestsUrl 	= baseUrl.concat("search_labtests");
	public static String doctorDetailsUrl 	= baseUrl.concat("doctor_details");
	public static String labtestDetailsUrl 	= baseUrl.concat("labtest_details");
	public static String bookAppointmentUrl = baseUrl.concat("book_appointment");
	public static String bookLabtestUrl 	= baseUrl.concat("book_labtest");
	public static String getTimeSlotsUrl 	= baseUrl.concat("get_time_slots");
	public static String cartInfoUrl 		= baseUrl.concat("cart_info");
	public static String homeDataUrl 		= baseUrl.concat("home_data");
	public static String feedbackUrl 		= baseUrl.concat("feedback");
	public static String getProfileUrl   	= baseUrl.concat("get_profile");
	public static String updateProfileUrl 	= baseUrl.concat("update_profile");
	public static String allAppointmentsUrl = baseUrl.concat("all_appointments");
	public static String generateOtpUrl  	= baseUrl.concat("generate_otp");
	public static String registerOtpUrl  	= baseUrl.concat("register_otp");
	public static String validateOtpUrl  	= baseUrl.concat("validate_otp");
	public static String changePasswordUrl  = baseUrl.concat("change_password");
	public static String contactUsUrl  		= baseUrl.concat("contact_us");
	public static String earnWithUsUrl  	= baseUrl.concat("earn_with_us");

	/**
	 * These page addresses are absolute literals and do not follow baseUrl.
	 */
	public static String helpPageUrl 		= "http://www.medbook.example/information/help_for_app";
	public static String policyPageUrl 		= "http://www.medbook.example/information/policy_for_app";
	public static String termsPageUrl 		= "http://www.medbook.example/information/terms_for_app";
	public static String contactUsPageUrl 	= "http://www.medbook.example/public/contactus_for_app";

}
