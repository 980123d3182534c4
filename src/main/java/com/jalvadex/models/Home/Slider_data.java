/*
 * Read-only banner holder: getters only, so both fields stay null unless filled reflectively.
 */
package com.jalvadex.models.Home;

/**
 * A home slider banner.
 */
public class Slider_data {
    private String name;

    private String image_url;

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
