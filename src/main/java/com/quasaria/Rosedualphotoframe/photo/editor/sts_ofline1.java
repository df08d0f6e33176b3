package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

// SKELETON: to be written.
public class sts_ofline1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public sts_ofline1(Context context, List<Object> items, List<NativeAd> nativeAds) {
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int ids, int category);
    }
}
