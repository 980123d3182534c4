/*
 * Mutable holder for a specialization tile: id, title and image_url each have a getter and setter,
 * start null and are stored unchecked, just like Popular_cities_data.
 */
package com.jalvadex.models.Home;

/**
 * A specialization tile; title is used as the search term.
 */
public class Top_specialization_data {
    private String id;

    private String title;

    private String image_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
