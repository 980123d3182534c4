/*
 * Holds one doctor's personal and contact details as strings, read and written through plain
 * getters and setters, with toString giving a one-line dump of every field. Nothing is parsed or
 * validated, so dates, fees and status stay in whatever text form they were set.
 */
package com.jalvadex.models.DoctorProfileData;

public class Doctor_details
{
	/**
	 * Creation and update times are plain strings; no format is checked or compared.
	 */
	private String created_date;

	private String d_about;

	private String d_city;

	/**
	 * The fee is text. It is spelled d_consultfees here but d_consultfee in Hospital_details, and
	 * the two are stored independently.
	 */
	private String d_consultfees;

	/**
	 * Date of birth as text, with no parsing.
	 */
	private String d_dob;

	/**
	 * Three fixed email slots rather than a list; any of them may stay null, and a fourth cannot
	 * be held.
	 */
	private String d_email1;

	private String d_email2;

	private String d_email3;

	/**
	 * Name parts are kept apart; there is no combined name here, unlike full_name in
	 * Hospital_details.
	 */
	private String d_fname;

	private String d_gender;

	private String d_homephone;

	private String d_id;

	private String d_lname;

	private String d_mname;

	/**
	 * Like the emails, three fixed mobile slots, plus separate home and work phone fields.
	 */
	private String d_mobile1;

	private String d_mobile2;

	private String d_mobile3;

	/**
	 * The practice number is text, so leading zeros or letters are kept exactly as set.
	 */
	private String d_practice_no;

	/**
	 * Status is free text; no allowed values are checked.
	 */
	private String d_status;

	private String d_title;

	private String d_workphone;

	/**
	 * The two image links are kept independently; setting one does not change the other.
	 */
	private String image_url;

	private String thumb_url;

	private String updated_date;

	public String getCreated_date ()
	{
		return created_date;
	}

	public void setCreated_date (String created_date)
	{
		this.created_date = created_date;
	}

	public String getD_about ()
	{
		return d_about;
	}

	public void setD_about (String d_about)
	{
		this.d_about = d_about;
	}

	public String getD_city ()
	{
		return d_city;
	}

	public void setD_city (String d_city)
	{
		this.d_city = d_city;
	}

	public String getD_consultfees ()
	{
		return d_consultfees;
	}

	public void setD_consultfees (String d_consultfees)
	{
		this.d_consultfees = d_consultfees;
	}

	public String getD_dob ()
	{
		return d_dob;
	}

	public void setD_dob (String d_dob)
	{
		this.d_dob = d_dob;
	}

	public String getD_email1 ()
	{
		return d_email1;
	}

	public void setD_email1 (String d_email1)
	{
		this.d_email1 = d_email1;
	}

	public String getD_email2 ()
	{
		return d_email2;
	}

	public void setD_email2 (String d_email2)
	{
		this.d_email2 = d_email2;
	}

	public String getD_email3 ()
	{
		return d_email3;
	}

	public void setD_email3 (String d_email3)
	{
		this.d_email3 = d_email3;
	}

	public String getD_fname ()
	{
		return d_fname;
	}

	public void setD_fname (String d_fname)
	{
		this.d_fname = d_fname;
	}

	public String getD_gender ()
	{
		return d_gender;
	}

	public void setD_gender (String d_gender)
	{
		this.d_gender = d_gender;
	}

	public String getD_homephone ()
	{
		return d_homephone;
	}

	public void setD_homephone (String d_homephone)
	{
		this.d_homephone = d_homephone;
	}

	public String getD_id ()
	{
		return d_id;
	}

	public void setD_id (String d_id)
	{
		this.d_id = d_id;
	}

	public String getD_lname ()
	{
		return d_lname;
	}

	public void setD_lname (String d_lname)
	{
		this.d_lname = d_lname;
	}

	public String getD_mname ()
	{
		return d_mname;
	}

	public void setD_mname (String d_mname)
	{
		this.d_mname = d_mname;
	}

	public String getD_mobile1 ()
	{
		return d_mobile1;
	}

	public void setD_mobile1 (String d_mobile1)
	{
		this.d_mobile1 = d_mobile1;
	}

	public String getD_mobile2 ()
	{
		return d_mobile2;
	}

	public void setD_mobile2 (String d_mobile2)
	{
		this.d_mobile2 = d_mobile2;
	}

	public String getD_mobile3 ()
	{
		return d_mobile3;
	}

	public void setD_mobile3 (String d_mobile3)
	{
		this.d_mobile3 = d_mobile3;
	}

	public String getD_practice_no ()
	{
		return d_practice_no;
	}

	public void setD_practice_no (String d_practice_no)
	{
		this.d_practice_no = d_practice_no;
	}

	public String getD_status ()
	{
		return d_status;
	}

	public void setD_status (String d_status)
	{
		this.d_status = d_status;
	}

	public String getD_title ()
	{
		return d_title;
	}

	public void setD_title (String d_title)
	{
		this.d_title = d_title;
	}

	public String getD_workphone ()
	{
		return d_workphone;
	}

	public void setD_workphone (String d_workphone)
	{
		this.d_workphone = d_workphone;
	}

	public String getImage_url ()
	{
		return image_url;
	}

	public void setImage_url (String image_url)
	{
		this.image_url = image_url;
	}

	public String getThumb_url ()
	{
		return thumb_url;
	}

	public void setThumb_url (String thumb_url)
	{
		this.thumb_url = thumb_url;
	}

	public String getUpdated_date ()
	{
		return updated_date;
	}

	public void setUpdated_date (String updated_date)
	{
		this.updated_date = updated_date;
	}

	@Override
	public String toString()
	{
		// Lists all 24 fields in an order different from their declaration. Unset fields appear as
		// the word null, and the emails, phones and date of birth are included in the text.
		return "ClassPojo [created_date = "+created_date+", d_practice_no = "+d_practice_no+", d_title = "+d_title+", d_status = "+d_status+", d_gender = "+d_gender+", thumb_url = "+thumb_url+", d_mname = "+d_mname+", d_consultfees = "+d_consultfees+", d_dob = "+d_dob+", d_about = "+d_about+", d_lname = "+d_lname+", d_email3 = "+d_email3+", d_id = "+d_id+", d_email2 = "+d_email2+", updated_date = "+updated_date+", d_email1 = "+d_email1+", d_fname = "+d_fname+", d_city = "+d_city+", image_url = "+image_url+", d_workphone = "+d_workphone+", d_mobile3 = "+d_mobile3+", d_mobile2 = "+d_mobile2+", d_mobile1 = "+d_mobile1+", d_homephone = "+d_homephone+"]";
	}
}
