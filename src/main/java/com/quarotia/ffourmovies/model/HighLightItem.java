package com.quarotia.ffourmovies.model;

/**
 * One item of a list that shows an image and a title (the Live TV row and the Search grid).
 */
public class HighLightItem {
    private final String title, img, link;

    public HighLightItem(String title, String img, String link) {
        this.title = title;
        this.img = img;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
