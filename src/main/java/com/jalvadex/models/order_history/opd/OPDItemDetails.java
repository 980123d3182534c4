/*
 * Carries one outpatient appointment row as strings, covering the date, fees, title, doctor and
 * hospital details, filled by the full constructor or the setters and read through getters. It is
 * Parcelable, but writeToParcel and the Parcel constructor handle only doctor_name, so an object
 * rebuilt through CREATOR has every other field null. The write and the read must stay in the same
 * order when fields are added to either.
 */
package com.jalvadex.models.order_history.opd;

import android.os.Parcel;
import android.os.Parcelable;

public class OPDItemDetails implements Parcelable {
    public String appointment_id;
    public String appointment_date;
    public String consultation_fees;
    public String appointment_title;
    public String doctor_name;
    public String educations;
    public String practice_no;
    public String hospital_name;
    public String hospital_address;

    /**
     * Stores all nine values as given, with no null or format checks; consultation_fees and
     * appointment_date stay strings, so any caller that needs numbers or dates must parse them.
     */
    public OPDItemDetails(String appointment_id, String appointment_date, String consultation_fees, String appointment_title, String doctor_name, String educations, String practice_no, String hospital_name, String hospital_address) {
        this.appointment_id = appointment_id;
        this.appointment_date = appointment_date;
        this.consultation_fees = consultation_fees;

        this.appointment_title = appointment_title;
        this.doctor_name = doctor_name;
        this.educations = educations;
        this.practice_no = practice_no;
        this.hospital_name = hospital_name;
        this.hospital_address = hospital_address;
    }

    /**
     * Reads back the single string that writeToParcel writes; any field added there must be read
     * here at the same position, or later values shift into the wrong fields.
     */
    protected OPDItemDetails(Parcel in) {
        doctor_name = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<OPDItemDetails> CREATOR = new Creator<OPDItemDetails>() {
        @Override
        public OPDItemDetails createFromParcel(Parcel in) {
            return new OPDItemDetails(in);
        }

        @Override
        public OPDItemDetails[] newArray(int size) {
            return new OPDItemDetails[size];
        }
    };

    public String getAppointment_id() {
        return appointment_id;
    }

    public String getAppointment_date() {
        return appointment_date;
    }

    public String getEducations() {
        return educations;
    }

    public String getAppointment_title() {
        return appointment_title;
    }

    public String getConsultation_fees() {
        return consultation_fees;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getHospital_address() {
        return hospital_address;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getPractice_no() {
        return practice_no;
    }

    public void setAppointment_date(String appointment_date) {
        this.appointment_date = appointment_date;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setAppointment_title(String appointment_title) {
        this.appointment_title = appointment_title;
    }

    public void setConsultation_fees(String consultation_fees) {
        this.consultation_fees = consultation_fees;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public void setEducations(String educations) {
        this.educations = educations;
    }

    public void setHospital_address(String hospital_address) {
        this.hospital_address = hospital_address;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setPractice_no(String practice_no) {
        this.practice_no = practice_no;
    }



    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only doctor_name, and flags are ignored.
        dest.writeString(doctor_name);
    }
}
