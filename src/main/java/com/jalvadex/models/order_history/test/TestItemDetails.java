/*
 * Carries one lab test order row as strings, covering the appointment, test name, parameters, fee,
 * quantity and hospital details, filled by the full constructor or the setters. Its Parcelable
 * support covers only labtest_name: writeToParcel writes that one string and the Parcel
 * constructor reads it back, so an object rebuilt through CREATOR has every other field null.
 */
package com.jalvadex.models.order_history.test;

import android.os.Parcel;
import android.os.Parcelable;

public class TestItemDetails implements Parcelable {
    public String appointment_id;
    public String appointment_date;
    public String labtest_name;
    public String parameters;
    public String labtest_fees;
    public String hospital_name;
    public String hospital_address;
    public String labtest_qty;

    /**
     * Stores the eight values as given, with no checks; labtest_fees and labtest_qty stay strings,
     * so no arithmetic happens here.
     */
    public TestItemDetails(String appointment_id, String appointment_date, String labtest_name, String parameters, String labtest_fees, String hospital_name, String hospital_address, String labtest_qty) {
        this.appointment_id = appointment_id;
        this.appointment_date = appointment_date;
        this.labtest_name = labtest_name;
        this.parameters = parameters;
        this.labtest_fees = labtest_fees;
        this.hospital_name = hospital_name;
        this.hospital_address = hospital_address;
        this.labtest_qty = labtest_qty;
    }

    /**
     * Must read values in the same order that writeToParcel writes them, which here is one string,
     * labtest_name.
     */
    protected TestItemDetails(Parcel in) {
        labtest_name = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one object, and newArray to get an array of nulls
     * of the requested size.
     */
    public static final Creator<TestItemDetails> CREATOR = new Creator<TestItemDetails>() {
        @Override
        public TestItemDetails createFromParcel(Parcel in) {
            return new TestItemDetails(in);
        }

        @Override
        public TestItemDetails[] newArray(int size) {
            return new TestItemDetails[size];
        }
    };

    public String getAppointment_id() {
        return appointment_id;
    }

    public String getAppointment_date() {
        return appointment_date;
    }

    public String getHospital_address() {
        return hospital_address;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getLabtest_fees() {
        return labtest_fees;
    }

    public String getLabtest_name() {
        return labtest_name;
    }

    public String getLabtest_qty() {
        return labtest_qty;
    }

    public String getParameters() {
        return parameters;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setHospital_address(String hospital_address) {
        this.hospital_address = hospital_address;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setLabtest_fees(String labtest_fees) {
        this.labtest_fees = labtest_fees;
    }

    public void setLabtest_name(String labtest_name) {
        this.labtest_name = labtest_name;
    }

    public void setLabtest_qty(String labtest_qty) {
        this.labtest_qty = labtest_qty;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only labtest_name, and flags are ignored.
        dest.writeString(labtest_name);
    }

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Creator<TestItemDetails> getCREATOR() {
        return CREATOR;
    }

}
