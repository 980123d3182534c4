package com.jalvadex.models.Cities;

/**
 * A city the search can be limited to.
 */
public class Cities {
    /**
     * Gson fills name from the "name" key of each array entry.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
