/*
 * Holds text fields for one lab test: name, short and full descriptions, recommended_for,
 * precautions, fasting and reporting times, prices, discount, status, id and created and updated
 * dates. Every field is a String with a plain getter and setter and no checks, so all values start
 * null and callers convert them as needed. It declares no toString, so printing an instance shows
 * only the class name and hash code.
 */
package com.jalvadex.models.LabTestDetailData;

public class Labtest_details {
    private String recommended_for;

    /**
     * discount, offer_price and test_price are stored independently. Nothing here derives one from
     * the others or checks that they agree, so a change to one must be matched by whoever sets the
     * others.
     */
    private String discount;

    private String short_desc;

    /**
     * created_date and updated_date are opaque text with no parsing or format check, so comparing
     * or sorting them needs an explicit conversion.
     */
    private String created_date;

    private String reporting_time;

    private String test_precautions;

    private String status;

    /**
     * fasting_time and reporting_time are unitless strings, and any unit or number inside them
     * comes only from the data that sets them.
     */
    private String fasting_time;

    private String test_name;

    private String updated_date;

    private String offer_price;

    private String full_desc;

    private String test_price;

    private String id;

    public String getRecommended_for ()
    {
        return recommended_for;
    }

    public void setRecommended_for (String recommended_for)
    {
        this.recommended_for = recommended_for;
    }

    public String getDiscount ()
    {
        return discount;
    }

    public void setDiscount (String discount)
    {
        this.discount = discount;
    }

    public String getShort_desc ()
    {
        return short_desc;
    }

    public void setShort_desc (String short_desc)
    {
        this.short_desc = short_desc;
    }

    public String getCreated_date ()
    {
        return created_date;
    }

    public void setCreated_date (String created_date)
    {
        this.created_date = created_date;
    }

    public String getReporting_time ()
    {
        return reporting_time;
    }

    public void setReporting_time (String reporting_time)
    {
        this.reporting_time = reporting_time;
    }

    public String getTest_precautions ()
    {
        return test_precautions;
    }

    public void setTest_precautions (String test_precautions)
    {
        this.test_precautions = test_precautions;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getFasting_time ()
    {
        return fasting_time;
    }

    public void setFasting_time (String fasting_time)
    {
        this.fasting_time = fasting_time;
    }

    public String getTest_name ()
    {
        return test_name;
    }

    public void setTest_name (String test_name)
    {
        this.test_name = test_name;
    }

    public String getUpdated_date ()
    {
        return updated_date;
    }

    public void setUpdated_date (String updated_date)
    {
        this.updated_date = updated_date;
    }

    public String getOffer_price ()
    {
        return offer_price;
    }

    public void setOffer_price (String offer_price)
    {
        this.offer_price = offer_price;
    }

    public String getFull_desc ()
    {
        return full_desc;
    }

    public void setFull_desc (String full_desc)
    {
        this.full_desc = full_desc;
    }

    public String getTest_price ()
    {
        return test_price;
    }

    public void setTest_price (String test_price)
    {
        this.test_price = test_price;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }
}
