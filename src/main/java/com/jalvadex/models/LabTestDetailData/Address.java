/*
 * Holds three string fields, a longitude, a latitude and an address text, each null until set and
 * never validated.
 */
package com.jalvadex.models.LabTestDetailData;

public class Address {
    /**
     * Coordinates are kept as text, so any map or distance code must parse them and cope with null
     * or malformed values.
     */
    private String h_longitude;

    private String h_latitude;

    private String h_address;

    public String getH_longitude ()
    {
        return h_longitude;
    }

    public void setH_longitude (String h_longitude)
    {
        this.h_longitude = h_longitude;
    }

    public String getH_latitude ()
    {
        return h_latitude;
    }

    public void setH_latitude (String h_latitude)
    {
        this.h_latitude = h_latitude;
    }

    public String getH_address ()
    {
        return h_address;
    }

    public void setH_address (String h_address)
    {
        this.h_address = h_address;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [h_longitude = "+h_longitude+", h_latitude = "+h_latitude+", h_address = "+h_address+"]";
    }
}
