/*
 * Binds three parallel lists by position: previews for the strip, configs for the listener and
 * full-size bitmaps for the big view. The item count comes from previews alone, so configs and
 * fullSize must be at least as long, and entry i of each must belong to the same filter.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The strip of filter previews on the Filters screen. A tap shows that filter's full-size bitmap in
 * LoadFilters.effImg, keeps it in Const.tImg and tells the listener the filter's config.
 */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.ViewHolder> {
    /**
     * Raw lists whose items are cast to Bitmap only when bound or tapped, so a wrong item type
     * fails at that moment, not here.
     */
    private final List previews;
    private final FilterListener listener;
    private final Context context;
    private final List<String> configs;
    private final List fullSize;

    public FilterViewAdapter(List previews, FilterListener listener, Context context, List<String> configs, List fullSize) {
        this.previews = previews;
        this.listener = listener;
        this.context = context;
        this.configs = configs;
        this.fullSize = fullSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.preview.setImageBitmap((Bitmap) previews.get(position));
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView preview;

        ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.filterPreview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder can have no position, for example while its item is being removed;
                    // such a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Stored before the listener is told, so the listener already finds the chosen
                    // bitmap in Const.tImg.
                    Const.tImg = (Bitmap) fullSize.get(position);
                    LoadFilters.effImg.setImageBitmap(Const.tImg);
                    listener.onFilterSelected(configs.get(position));
                }
            });
        }
    }
}
