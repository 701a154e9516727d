package com.quarotia.ffourmovies.adapter;

import android.content.Context;

import com.quarotia.ffourmovies.model.ImageSliderItem;

import java.util.List;

/**
 * Shows each movie or series of a paged list: its image and its title.
 */
public class AllMovieListAdepter extends TVListAdapter {

    public AllMovieListAdepter(Context context, List<ImageSliderItem> movieList) {
        super(context, movieList);
    }
}
