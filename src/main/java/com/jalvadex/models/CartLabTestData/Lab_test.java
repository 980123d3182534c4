/*
 * Holds one lab test entry with its hospital, text, image link and prices, all as strings set and
 * read through plain accessors, with no checks or derived values.
 */
package com.jalvadex.models.CartLabTestData;

/**
 * Unlike the classes under DoctorProfileData, it has no toString, so printing one shows the
 * default Object form.
 */
public class Lab_test
{
	private String address;

	private String description;

	private String hospital_name;

	private String id;

	private String image_url;

	/**
	 * Prices are strings, so callers must parse them before any arithmetic; nothing here ties
	 * offer_price to price.
	 */
	private String offer_price;

	private String price;

	/**
	 * Stored as given; changing price or offer_price does not update it.
	 */
	private String sub_total;

	private String title;

	public String getAddress ()
	{
		return address;
	}

	public void setAddress (String address)
	{
		this.address = address;
	}

	public String getDescription ()
	{
		return description;
	}

	public void setDescription (String description)
	{
		this.description = description;
	}

	public String getHospital_name ()
	{
		return hospital_name;
	}

	public void setHospital_name (String hospital_name)
	{
		this.hospital_name = hospital_name;
	}

	public String getId ()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getImage_url ()
	{
		return image_url;
	}

	public void setImage_url (String image_url)
	{
		this.image_url = image_url;
	}

	public String getOffer_price ()
	{
		return offer_price;
	}

	public void setOffer_price (String offer_price)
	{
		this.offer_price = offer_price;
	}

	public String getPrice ()
	{
		return price;
	}

	public void setPrice (String price)
	{
		this.price = price;
	}

	public String getSub_total ()
	{
		return sub_total;
	}

	public void setSub_total (String sub_total)
	{
		this.sub_total = sub_total;
	}

	public String getTitle ()
	{
		return title;
	}

	public void setTitle (String title)
	{
		this.title = title;
	}

}
