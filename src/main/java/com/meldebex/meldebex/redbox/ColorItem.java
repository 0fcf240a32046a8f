/*
 * Holds one selectable box color: its ARGB int, display name and status icon. Only the icon can
 * change after construction, which ChangeBox uses to mark a color as unlocked.
 */
package com.meldebex.meldebex.redbox;

import android.graphics.Bitmap;

public class ColorItem {

    private String name;
    private int color;
    private Bitmap bitmap;

    public ColorItem(int color, String name, Bitmap bitmap) {
        this.color = color;
        this.name = name;
        this.bitmap = bitmap;
    }

    public int getColor() {
        return color;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getName() {
        return name;
    }
}
