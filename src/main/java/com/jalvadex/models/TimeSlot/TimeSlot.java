/*
 * Holds one time slot as three strings: a consultation fee, a start time and an end time. Values
 * are stored and returned exactly as set, with no parsing or checks, so null is kept as null.
 */
package com.jalvadex.models.TimeSlot;

public class TimeSlot {
    private String da_consultfee;

    private String da_time_from;

    private String da_time_to;

    public String getDa_consultfee ()
    {
        return da_consultfee;
    }

    public String getDa_time_from ()

    {
        return da_time_from;
    }

    public String getDa_time_to ()
    {
        return da_time_to;
    }

    public void setDa_consultfee (String da_consultfee)
    {
        this.da_consultfee = da_consultfee;
    }

    public void setDa_time_from (String da_time_from)
    {
        this.da_time_from = da_time_from;
    }

    public void setDa_time_to (String da_time_to)
    {
        this.da_time_to = da_time_to;
    }

    @Override
    public String toString()
    {
        // The label says ClassPojo rather than the class name, and the end time is printed before
        // the start time.
        return "ClassPojo [da_consultfee = "+da_consultfee+", da_time_to = "+da_time_to+", da_time_from = "+da_time_from+"]";
    }
}
