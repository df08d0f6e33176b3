/*
 * Holds the callback that reports a chosen ToolType.
 */
package com.quasaria.Rosedualphotoframe.photo.editor;

public class FilterTool {
    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }
}
