package com.quasaria.Rosedualphotoframe.photo.editor;

/** Home's "more backgrounds": the grid of offbgActivity with the backgrounds v1..v10. */
public class offbgActivitySingle extends offbgActivity {

    @Override
    protected int[] pictures() {
        return BACKGROUNDS;
    }
}
