/*
 * Binds category titles to rows for a RecyclerView. Each row is inflated from item_cate, and the
 * holder keeps its root TextView so that binding only has to set the text of the category at that
 * position.
 */
package com.quarotia.ffourmovies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotia.ffourmovies.R;
import com.quarotia.ffourmovies.model.cate_item;

import java.util.List;

/**
 * Shows each category's title.
 */
public class CateAdapter extends RecyclerView.Adapter<CateAdapter.ViewHolder> {

    private final Context context;
    private final List<cate_item> cateList;

    public CateAdapter(Context context, List<cate_item> cateList) {
        this.context = context;
        this.cateList = cateList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root view of item_cate must be a TextView, or this cast fails.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows read the list at bind time, so the caller must notify after it changes the list.
        holder.title.setText(cateList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return cateList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
