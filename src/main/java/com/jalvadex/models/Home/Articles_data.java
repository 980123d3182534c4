/*
 * Read-only article holder: it has getters but no setters or constructor, so its four fields stay
 * null until filled from outside, for example by reflection.
 */
package com.jalvadex.models.Home;

/**
 * A home article; article_url is its HTML page.
 */
public class Articles_data {
    private String title;

    private String date;

    private String image_url;

    private String article_url;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getArticle_url() {
        return article_url;
    }
}
