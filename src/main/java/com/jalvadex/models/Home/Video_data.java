package com.jalvadex.models.Home;

/**
 * A home video (a YouTube watch URL).
 */
public class Video_data {
    /**
     * Filled by Gson from the "video_url" key; there is no setter.
     */
    private String video_url;

    public String getVideo_url() {
        return video_url;
    }
}
