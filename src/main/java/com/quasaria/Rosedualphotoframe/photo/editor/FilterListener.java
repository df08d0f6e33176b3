package com.quasaria.Rosedualphotoframe.photo.editor;

/** Told the config of the filter that the user tapped in the strip. */
public interface FilterListener {
    void onFilterSelected(String filterName);
}
