package com.quasaria.Rosedualphotoframe.photo.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// SKELETON: to be written.
public class FilterViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FilterViewAdapter(List previews, FilterListener listener, Context context, List<String> configs, List fullSize) {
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
}
