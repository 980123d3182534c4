package com.jalvadex.models.Home;

/**
 * A doctor on the home screen; id is the doctor id.
 */
public class Best_doctors_data {
    /**
     * Field names must equal the reply keys, since Gson sets them by name, not through setters.
     */
    private String id;

    private String title;

    private String description;

    private String image_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }
}
