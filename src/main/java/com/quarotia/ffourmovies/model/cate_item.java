package com.quarotia.ffourmovies.model;

/**
 * One category: a title and the link of its list.
 */
public class cate_item {
    private final String title, link;

    public cate_item(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }
}
