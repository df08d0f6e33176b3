/*
 * Binds each list entry to an inflated sticker_cell whose sticker_image shows the entry's
 * drawable. Clicks go through the listener field, which is read when the tap happens, so a
 * listener set after binding still works and taps do nothing while it is null.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * The cells of the sticker picker, one per newMovie1 item. A tap reports the sticker's drawable id,
 * with the cell's position as its category.
 */
public class sts_ofline1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept as given; every entry must be a newMovie1, since binding casts it and any other type
     * throws ClassCastException.
     */
    private final List<Object> items;
    private OnRecyclerViewItemClickListener listener;

    // nativeAds is not shown: under the ads stand-in no native ad ever loads.
    public sts_ofline1(Context context, List<Object> items, List<NativeAd> nativeAds) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(context).inflate(R.layout.sticker_cell, parent, false);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Captured at bind time, so a tap reports the drawable this cell was last bound with.
        final int drawable = ((newMovie1) items.get(position)).getDrawable();
        ImageView image = holder.itemView.findViewById(R.id.sticker_image);
        image.setImageResource(drawable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time; it is NO_POSITION, -1, if the cell no
                    // longer maps to an item.
                    listener.onItemClick(view, drawable, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int ids, int category);
    }
}
