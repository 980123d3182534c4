/*
 * Stores one list item as eleven String fields, each with a plain getter and setter and no
 * validation, so every field is null until set. It declares no toString, so printing an instance
 * shows only the class name and hash code.
 */
package com.jalvadex.models.LabTests;

/**
 * A flat list entry that mixes test fields with the h_ hospital fields. Unlike Labtest_hospital it
 * has no dates or status.
 */
public class Lab_test {
    private String parameters;

    private String h_city;

    private String offer_price;

    private String h_image_url;

    /**
     * price, offer_price and discount are held separately, and nothing here derives discount from
     * the two prices or checks that they agree. For example, setting price to 500 and offer_price
     * to 400 leaves discount unchanged until its own setter is called.
     */
    private String price;

    private String discount;

    /**
     * id and h_id are separate fields. Neither is checked for presence or uniqueness, so
     * duplicates pass through unchanged.
     */
    private String id;

    private String h_id;

    private String h_address;

    private String name;

    private String h_name;

    public String getParameters ()
    {
        return parameters;
    }

    public void setParameters (String parameters)
    {
        this.parameters = parameters;
    }

    public String getH_city ()
    {
        return h_city;
    }

    public void setH_city (String h_city)
    {
        this.h_city = h_city;
    }

    public String getOffer_price ()
    {
        return offer_price;
    }

    public void setOffer_price (String offer_price)
    {
        this.offer_price = offer_price;
    }

    public String getH_image_url ()
    {
        return h_image_url;
    }

    public void setH_image_url (String h_image_url)
    {
        this.h_image_url = h_image_url;
    }

    public String getPrice ()
    {
        return price;
    }

    public void setPrice (String price)
    {
        this.price = price;
    }

    public String getDiscount ()
    {
        return discount;
    }

    public void setDiscount (String discount)
    {
        this.discount = discount;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getH_id ()
    {
        return h_id;
    }

    public void setH_id (String h_id)
    {
        this.h_id = h_id;
    }

    public String getH_address ()
    {
        return h_address;
    }

    public void setH_address (String h_address)
    {
        this.h_address = h_address;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public String getH_name ()
    {
        return h_name;
    }

    public void setH_name (String h_name)
    {
        this.h_name = h_name;
    }
}
