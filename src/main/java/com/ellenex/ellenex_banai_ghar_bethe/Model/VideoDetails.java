/*
 * Holds one video's id, title, description and image url as callers set them. The adapter reads
 * the last three for a list row, and any field not set stays null.
 */
package com.ellenex.ellenex_banai_ghar_bethe.Model;

public class VideoDetails {
    String videoid, title, description, url;

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
