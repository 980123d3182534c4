/*
 * Holds one record of d_-prefixed fields, h_-prefixed fields and further text such as education,
 * parameters, practice_no and price. Every field is a String that starts null and changes only
 * through its own setter, which accepts any value unchecked. Because it is Serializable and every
 * field is a String, an instance can pass through Java object serialization as a whole.
 */
package com.jalvadex.models.DoctorsData;

import java.io.Serializable;

public class Doctors_data implements Serializable
{
    private String d_gender;

    /**
     * d_id and h_id are separate fields, and nothing in this class links them or checks that
     * either one is set.
     */
    private String d_id;

    private String d_image_url;

    private String d_name;

    private String education;

    private String h_address;

    private String h_city;

    private String h_id;

    private String h_image_url;

    private String h_name;

    /**
     * parameters is a single string. Nothing here splits or parses it, so any structure inside it
     * has to be handled by whoever reads it.
     */
    private String parameters;

    private String practice_no;

    /**
     * price is text, not a number, so callers must parse it before any arithmetic. They must also
     * handle null or non-numeric values themselves, since the setter stores whatever it is given.
     */
    private String price;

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

    public String getD_name ()
    {
        return d_name;
    }

    public void setD_name (String d_name)
    {
        this.d_name = d_name;
    }

    public String getEducation ()
    {
        return education;
    }

    public void setEducation (String education)
    {
        this.education = education;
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

    public String getParameters ()
    {
        return parameters;
    }

    public void setParameters (String parameters)
    {
        this.parameters = parameters;
    }

    public String getPractice_no ()
    {
        return practice_no;
    }

    public void setPractice_no (String practice_no)
    {
        this.practice_no = practice_no;
    }

    public String getPrice ()
    {
        return price;
    }

    public void setPrice (String price)
    {
        this.price = price;
    }
}
