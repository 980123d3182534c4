/*
 * Mutable holder for a user record: sixteen string fields, each with a plain getter and setter and
 * no checks. UserApi fills it with Gson from the reply's data, which matches JSON keys to these
 * field names. A key the server omits leaves that field null, and a renamed field stops being
 * filled.
 */
package com.jalvadex.models.User;

/**
 * A signed-in user as the server sends it; user_name is first and last name, mobile_verified "yes" or "no".
 */
public class User {
    /**
     * The kind of value getProfile sends as the user_id param; like every field here it is kept as
     * text, not a number.
     */
    private String user_id;

    private String user_name;

    private String first_name;

    private String middle_name;

    private String last_name;

    private String email;

    /**
     * Stored as given; nothing here checks its format, though UserApi's login and OTP calls take a
     * mobile string of their own.
     */
    private String mobile;

    /**
     * The date of birth stays a string, so any parsing or format rule lives with its callers.
     */
    private String dob;

    private String gender;

    private String mobile_verified;

    /**
     * The address is split into these six fields; this class requires none of them.
     */
    private String address_line1;

    private String address_line2;

    private String city;

    private String state;

    private String country;

    private String zip_code;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile_verified() {
        return mobile_verified;
    }

    public void setMobile_verified(String mobile_verified) {
        this.mobile_verified = mobile_verified;
    }

    public String getAddress_line1() {
        return address_line1;
    }

    public void setAddress_line1(String address_line1) {
        this.address_line1 = address_line1;
    }

    public String getAddress_line2() {
        return address_line2;
    }

    public void setAddress_line2(String address_line2) {
        this.address_line2 = address_line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }
}
