package com.quasaria.Rosedualphotoframe.photo.editor;

/**
 * An item of a picker list: its position, its name, a drawable id and a number.
 */
public class newstickr {
    private final int id;
    private final String name;
    private final int drawable;
    private final int number;

    public newstickr(int id, String name, int drawable, int number) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
        this.number = number;
    }
}
