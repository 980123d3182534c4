/*
 * Groups one Labtest_hospital, one Labtest_details and an array of Address entries into a single
 * holder. The array is kept by reference, with no copy made.
 */
package com.jalvadex.models.LabTestDetailData;

public class LabTestDetailData {
    private Labtest_hospital labtest_hospital;

    private Labtest_details labtest_details;

    private Address[] address;

    public Labtest_hospital getLabtest_hospital ()
    {
        return labtest_hospital;
    }

    public void setLabtest_hospital (Labtest_hospital labtest_hospital)
    {
        this.labtest_hospital = labtest_hospital;
    }

    public Labtest_details getLabtest_details ()
    {
        return labtest_details;
    }

    public void setLabtest_details (Labtest_details labtest_details)
    {
        this.labtest_details = labtest_details;
    }

    public Address[] getAddress ()
    {
        return address;
    }

    public void setAddress (Address[] address)
    {
        this.address = address;
    }

    @Override
    public String toString()
    {
        // labtest_hospital prints its own field list here. labtest_details falls back to
        // Object.toString because it overrides nothing, and the address array prints as its type
        // and hash.
        return "ClassPojo [labtest_hospital = "+labtest_hospital+", labtest_details = "+labtest_details+", address = "+address+"]";
    }
}
