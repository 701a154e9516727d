/*
 * Binds items with an image URL and a title into rows or grid cells. Every instance shares one
 * static Volley ImageLoader that is built by the first adapter ever made and kept from then on,
 * with a small in-memory bitmap cache. The layout resource is fixed per adapter: item_movie
 * through the public constructor, or one passed by a subclass in this package. Each bind sets the
 * title and hands the image URL to a NetworkImageView.
 */
package com.quarotia.ffourmovies.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.quarotia.ffourmovies.R;
import com.quarotia.ffourmovies.model.HighLightItem;

import java.util.List;

/**
 * Shows each item's image, loaded from its img URL, and its title.
 */
public class TVListAdapter extends RecyclerView.Adapter<TVListAdapter.ViewHolder> {

    private final Context context;
    private final List<? extends HighLightItem> items;
    private final int layout;
    // One loader, with one request queue, for every adapter.
    private static ImageLoader imageLoader;

    public TVListAdapter(Context context, List<? extends HighLightItem> items) {
        this(context, items, R.layout.item_movie);
    }

    TVListAdapter(Context context, List<? extends HighLightItem> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
        // Only the first adapter builds the loader; it uses the application context, so the shared
        // queue does not keep an activity alive.
        if (imageLoader == null) {
            // sizeOf is not overridden, so the limit counts entries: at most 20 bitmaps, keyed by
            // the loader's cache key.
            LruCache<String, Bitmap> cache = new LruCache<>(20);
            imageLoader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout comes from the constructor, e.g. item_movie for the public one.
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HighLightItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A recycled view is given the new URL, so NetworkImageView drops its previous request and
        // shows this item's image.
        holder.img.setImageUrl(item.getImg(), imageLoader);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NetworkImageView img;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Every layout given to this adapter must contain views with the ids img and title.
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
        }
    }
}
