/*
 * Holds one visiting slot: a date plus start and end times, all as strings.
 */
package com.jalvadex.models.DoctorProfileData;

public class Visiting_hours
{
	private String da_date;

	/**
	 * Nothing checks that da_time_from comes before da_time_to.
	 */
	private String da_time_from;

	private String da_time_to;

	public String getDa_date ()
	{
		return da_date;
	}

	public void setDa_date (String da_date)
	{
		this.da_date = da_date;
	}

	public String getDa_time_from ()
	{
		return da_time_from;
	}

	public void setDa_time_from (String da_time_from)
	{
		this.da_time_from = da_time_from;
	}

	public String getDa_time_to ()
	{
		return da_time_to;
	}

	public void setDa_time_to (String da_time_to)
	{
		this.da_time_to = da_time_to;
	}

	@Override
	public String toString()
	{
		// Prints the fields in reverse declaration order under the label ClassPojo.
		return "ClassPojo [da_time_to = "+da_time_to+", da_time_from = "+da_time_from+", da_date = "+da_date+"]";
	}
}
