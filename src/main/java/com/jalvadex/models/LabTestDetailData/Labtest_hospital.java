/*
 * Joins labtest_-prefixed fields with h_-prefixed fields, plus its own id and created and updated
 * dates, all as unvalidated Strings. The getters and setters only read and write fields, so a
 * value stays until it is set again. Nothing keeps labtest_id, labtest_name or labtest_price in
 * step with any other object. toString lists every field in a fixed order after the label
 * ClassPojo and prints null for any unset field.
 */
package com.jalvadex.models.LabTestDetailData;

public class Labtest_hospital {
    private String created_date;

    /**
     * labtest_id and id are two separate fields. Nothing here ties them together or requires
     * either one to be set.
     */
    private String labtest_id;

    private String labtest_name;

    private String labtest_status;

    /**
     * labtest_parameters is a single string, and nothing here splits it into separate parameters.
     */
    private String labtest_parameters;

    private String h_city;

    /**
     * offer_price and labtest_price are independent strings. Any difference between them must be
     * computed by parsing both, with null or non-numeric text handled at that point.
     */
    private String offer_price;

    private String id;

    private String h_image_url;

    private String updated_date;

    private String labtest_price;

    private String h_id;

    private String h_address;

    private String h_name;

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getLabtest_id() {
        return labtest_id;
    }

    public void setLabtest_id(String labtest_id) {
        this.labtest_id = labtest_id;
    }

    public String getLabtest_name() {
        return labtest_name;
    }

    public void setLabtest_name(String labtest_name) {
        this.labtest_name = labtest_name;
    }

    public String getLabtest_status() {
        return labtest_status;
    }

    public void setLabtest_status(String labtest_status) {
        this.labtest_status = labtest_status;
    }

    public String getLabtest_parameters() {
        return labtest_parameters;
    }

    public void setLabtest_parameters(String labtest_parameters) {
        this.labtest_parameters = labtest_parameters;
    }

    public String getH_city() {
        return h_city;
    }

    public void setH_city(String h_city) {
        this.h_city = h_city;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getH_image_url() {
        return h_image_url;
    }

    public void setH_image_url(String h_image_url) {
        this.h_image_url = h_image_url;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getLabtest_price() {
        return labtest_price;
    }

    public void setLabtest_price(String labtest_price) {
        this.labtest_price = labtest_price;
    }

    public String getH_id() {
        return h_id;
    }

    public void setH_id(String h_id) {
        this.h_id = h_id;
    }

    public String getH_address() {
        return h_address;
    }

    public void setH_address(String h_address) {
        this.h_address = h_address;
    }

    public String getH_name() {
        return h_name;
    }

    public void setH_name(String h_name) {
        this.h_name = h_name;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [created_date = "+created_date+", labtest_id = "+labtest_id+", labtest_name = "+labtest_name+", labtest_status = "+labtest_status+", labtest_parameters = "+labtest_parameters+", h_city = "+h_city+", offer_price = "+offer_price+", id = "+id+", h_image_url = "+h_image_url+", updated_date = "+updated_date+", labtest_price = "+labtest_price+", h_id = "+h_id+", h_address = "+h_address+", h_name = "+h_name+"]";
    }
}
