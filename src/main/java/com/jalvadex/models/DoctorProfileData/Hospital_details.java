/*
 * Holds a record that combines doctor fields prefixed d_ with hospital fields prefixed h_, plus
 * dh_id and full_name, all as strings with plain accessors. It has no toString, so it prints in
 * the default Object form, including inside Doctor_profile_data.toString.
 */
package com.jalvadex.models.DoctorProfileData;

public class Hospital_details
{
	/**
	 * Spelled d_consultfee, one letter shorter than d_consultfees in Doctor_details; the two
	 * classes do not share or copy values.
	 */
	private String d_consultfee;

	private String d_fname;

	private String d_gender;

	private String d_id;

	private String d_image_url;

	private String d_lname;

	private String d_mname;

	/**
	 * Specialities as one string, not split into a list.
	 */
	private String d_specialities;

	/**
	 * Stored alongside d_id and h_id; nothing here checks that the three agree.
	 */
	private String dh_id;

	/**
	 * Not derived from d_fname, d_mname and d_lname; setting a name part leaves it unchanged.
	 */
	private String full_name;

	/**
	 * The address is one string with no latitude or longitude, unlike the Address class.
	 */
	private String h_address;

	private String h_city;

	private String h_id;

	private String h_image_url;

	private String h_name;

	/**
	 * Status as free text; no values are checked.
	 */
	private String h_status;

	public String getD_consultfee ()
	{
		return d_consultfee;
	}

	public void setD_consultfee (String d_consultfee)
	{
		this.d_consultfee = d_consultfee;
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

	public String getD_id ()
	{
		return d_id;
	}

	public void setD_id (String d_id)
	{
		this.d_id = d_id;
	}

	public String getD_image_url ()
	{
		return d_image_url;
	}

	public void setD_image_url (String d_image_url)
	{
		this.d_image_url = d_image_url;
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

	public String getD_specialities ()
	{
		return d_specialities;
	}

	public void setD_specialities (String d_specialities)
	{
		this.d_specialities = d_specialities;
	}

	public String getDh_id ()
	{
		return dh_id;
	}

	public void setDh_id (String dh_id)
	{
		this.dh_id = dh_id;
	}

	public String getFull_name ()
	{
		return full_name;
	}

	public void setFull_name (String full_name)
	{
		this.full_name = full_name;
	}

	public String getH_address ()
	{
		return h_address;
	}

	public void setH_address (String h_address)
	{
		this.h_address = h_address;
	}

	public String getH_city ()
	{
		return h_city;
	}

	public void setH_city (String h_city)
	{
		this.h_city = h_city;
	}

	public String getH_id ()
	{
		return h_id;
	}

	public void setH_id (String h_id)
	{
		this.h_id = h_id;
	}

	public String getH_image_url ()
	{
		return h_image_url;
	}

	public void setH_image_url (String h_image_url)
	{
		this.h_image_url = h_image_url;
	}

	public String getH_name ()
	{
		return h_name;
	}

	public void setH_name (String h_name)
	{
		this.h_name = h_name;
	}

	public String getH_status ()
	{
		return h_status;
	}

	public void setH_status (String h_status)
	{
		this.h_status = h_status;
	}

}
