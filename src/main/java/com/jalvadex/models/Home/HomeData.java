/*
 * Bundles a status string and a message string with six arrays of item types: slider, articles,
 * popular cities, video, top specialization and best doctors. Each array is stored and returned by
 * reference with no copy, so editing the elements of an array returned by a getter changes the
 * array held here. Any field may be null until its setter runs.
 */
package com.jalvadex.models.Home;

public class HomeData {
    private Slider_data[] slider_data;

    private String message;

    private Articles_data[] articles_data;

    /**
     * status and message are plain strings that this class never interprets, so deciding from
     * status whether the arrays are usable is up to the caller.
     */
    private String status;

    private Popular_cities_data[] popular_cities_data;

    private Video_data[] video_data;

    private Top_specialization_data[] top_specialization_data;

    private Best_doctors_data[] best_doctors_data;

    public Slider_data[] getSlider_data ()
    {
        return slider_data;
    }

    public void setSlider_data (Slider_data[] slider_data)
    {
        this.slider_data = slider_data;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public Articles_data[] getArticles_data ()
    {
        return articles_data;
    }

    public void setArticles_data (Articles_data[] articles_data)
    {
        this.articles_data = articles_data;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public Popular_cities_data[] getPopular_cities_data ()
    {
        return popular_cities_data;
    }

    public void setPopular_cities_data (Popular_cities_data[] popular_cities_data)
    {
        this.popular_cities_data = popular_cities_data;
    }

    public Video_data[] getVideo_data ()
    {
        return video_data;
    }

    public void setVideo_data (Video_data[] video_data)
    {
        this.video_data = video_data;
    }

    public Top_specialization_data[] getTop_specialization_data ()
    {
        return top_specialization_data;
    }

    public void setTop_specialization_data (Top_specialization_data[] top_specialization_data)
    {
        this.top_specialization_data = top_specialization_data;
    }

    public Best_doctors_data[] getBest_doctors_data ()
    {
        return best_doctors_data;
    }

    public void setBest_doctors_data (Best_doctors_data[] best_doctors_data)
    {
        this.best_doctors_data = best_doctors_data;
    }

    /**
     * Arrays joined into a string use Object.toString, so each one appears as its type and hash
     * code rather than its elements. The leading label is the fixed text ClassPojo, not the class
     * name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [slider_data = "+slider_data+", message = "+message+", articles_data = "+articles_data+", status = "+status+", popular_cities_data = "+popular_cities_data+", video_data = "+video_data+", top_specialization_data = "+top_specialization_data+", best_doctors_data = "+best_doctors_data+"]";
    }
}
