/*
 * Holds one address line with its latitude and longitude, all kept as strings.
 */
package com.jalvadex.models.DoctorProfileData;

public class Address
{
	private String h_address;

	/**
	 * Coordinates must be parsed before use as numbers.
	 */
	private String h_latitude;

	private String h_longitude;

	public String getH_address ()
	{
		return h_address;
	}

	public void setH_address (String h_address)
	{
		this.h_address = h_address;
	}

	public String getH_latitude ()
	{
		return h_latitude;
	}

	public void setH_latitude (String h_latitude)
	{
		this.h_latitude = h_latitude;
	}

	public String getH_longitude ()
	{
		return h_longitude;
	}

	public void setH_longitude (String h_longitude)
	{
		this.h_longitude = h_longitude;
	}

	@Override
	public String toString()
	{
		// Prints the fields in reverse declaration order under the label ClassPojo, not the class
		// name.
		return "ClassPojo [h_longitude = "+h_longitude+", h_latitude = "+h_latitude+", h_address = "+h_address+"]";
	}
}
