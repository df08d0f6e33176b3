package com.quasaria.Rosedualphotoframe.photo.editor;

public class AppUtility {
    /** The folder under external storage where the editor's imgsave() writes its copies. */
    public static final String photodir = "PhotoFrameEditor";
}
