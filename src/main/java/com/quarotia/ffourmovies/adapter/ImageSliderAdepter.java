package com.quarotia.ffourmovies.adapter;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.quarotia.ffourmovies.R;
import com.quarotia.ffourmovies.model.ImageSliderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each slide's image and title at full size in the slider.
 */
public class ImageSliderAdepter extends TVListAdapter {

    private final List<ImageSliderItem> sliderItems;
    private final ViewPager2 viewPager2;

    public ImageSliderAdepter(List<ImageSliderItem> sliderItems, ViewPager2 viewPager2) {
        super(viewPager2.getContext(), sliderItems, R.layout.item_slide);
        this.sliderItems = sliderItems;
        this.viewPager2 = viewPager2;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The slider moves one page on every 3 s for ever: once the second-to-last slide is bound,
        // the slides are appended again so that there are always pages ahead.
        if (position == sliderItems.size() - 2) {
            viewPager2.post(() -> {
                sliderItems.addAll(new ArrayList<>(sliderItems));
                notifyDataSetChanged();
            });
        }
    }
}
