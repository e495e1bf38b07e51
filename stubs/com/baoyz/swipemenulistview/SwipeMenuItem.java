// Replacement for the swipe-menu list library (not served here): rows slide left to show a menu of items.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Holds only width, background and icon; the library item also has title setters.
 */
public class SwipeMenuItem {
    private final Context context;
    private int width;
    private Drawable background;
    private Drawable icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = context.getDrawable(resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setIcon(int resId) {
        this.icon = context.getDrawable(resId);
    }

    public Drawable getIcon() {
        return icon;
    }
}
