package com.quarotia.ffourmovies.model;

/**
 * One movie or series of the slider and the paged lists: an image item with its description and
 * duration.
 */
public class ImageSliderItem extends HighLightItem {
    private final String desc, duration;

    public ImageSliderItem(String title, String img, String link, String desc, String duration) {
        super(title, img, link);
        this.desc = desc;
        this.duration = duration;
    }
}
