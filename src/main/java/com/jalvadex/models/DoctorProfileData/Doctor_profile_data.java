/*
 * Groups a doctor's profile: one Doctor_details, one Hospital_details, arrays of Address and
 * Visiting_hours, and specialities, education and certificates each as a single string. Accessors
 * pass objects and arrays by reference, so changing a returned array changes this object.
 */
package com.jalvadex.models.DoctorProfileData;

public class Doctor_profile_data
{
	/**
	 * Specialities, educations and certificates are each one string, not arrays, and are not split
	 * here.
	 */
	private String specialities_names;

	/**
	 * A single object rather than an array, unlike address and visiting_hours.
	 */
	private Hospital_details hospital_details;

	private Address[] address;

	private Visiting_hours[] visiting_hours;

	private Doctor_details doctor_details;

	private String doctor_educations;

	private String certificates;

	public String getSpecialities_names ()
	{
		return specialities_names;
	}

	public void setSpecialities_names (String specialities_names)
	{
		this.specialities_names = specialities_names;
	}

	public Hospital_details getHospital_details ()
	{
		return hospital_details;
	}

	public void setHospital_details (Hospital_details hospital_details)
	{
		this.hospital_details = hospital_details;
	}

	public Address[] getAddress ()
	{
		return address;
	}

	public void setAddress (Address[] address)
	{
		this.address = address;
	}

	public Visiting_hours[] getVisiting_hours ()
	{
		return visiting_hours;
	}

	public void setVisiting_hours (Visiting_hours[] visiting_hours)
	{
		this.visiting_hours = visiting_hours;
	}

	public Doctor_details getDoctor_details ()
	{
		return doctor_details;
	}

	public void setDoctor_details (Doctor_details doctor_details)
	{
		this.doctor_details = doctor_details;
	}

	public String getDoctor_educations ()
	{
		return doctor_educations;
	}

	public void setDoctor_educations (String doctor_educations)
	{
		this.doctor_educations = doctor_educations;
	}

	public String getCertificates ()
	{
		return certificates;
	}

	public void setCertificates (String certificates)
	{
		this.certificates = certificates;
	}

	@Override
	public String toString()
	{
		// Nested Doctor_details prints its fields. Hospital_details has no toString, and the two
		// arrays print only their type and hash code, not their entries.
		return "ClassPojo [specialities_names = "+specialities_names+", hospital_details = "+hospital_details+", address = "+address+", visiting_hours = "+visiting_hours+", doctor_details = "+doctor_details+", doctor_educations = "+doctor_educations+", certificates = "+certificates+"]";
	}
}
