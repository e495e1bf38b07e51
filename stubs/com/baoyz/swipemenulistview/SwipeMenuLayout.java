// Replacement for the swipe-menu list library (not served here): rows slide left to show a menu of items.
package com.baoyz.swipemenulistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One row of a SwipeMenuListView: child 0 is the adapter's row view, child 1 the menu view, laid out
 * just right of the row. Sliding by offset pixels moves both left; the menu is open when the offset
 * equals its width and hidden when its left edge equals the row's width.
 */
public class SwipeMenuLayout extends FrameLayout {
    private final View contentView;
    private final LinearLayout menuView;
    private final SwipeMenu menu;
    private final int position;
    private int offset;

    SwipeMenuLayout(View contentView, SwipeMenu menu, int position, SwipeMenuListView listView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menu = menu;
        this.position = position;
        menuView = new LinearLayout(getContext());
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView itemView = new ImageView(getContext());
            itemView.setBackground(item.getBackground());
            itemView.setImageDrawable(item.getIcon());
            itemView.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            itemView.setOnClickListener(v -> listView.onMenuItemTapped(this, index));
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getPosition() {
        return position;
    }

    public SwipeMenu getMenu() {
        return menu;
    }

    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    int getOffset() {
        return offset;
    }

    public boolean isOpen() {
        return offset > 0 && offset == getMenuWidth();
    }

    /** Slides the row left by the given pixels, kept between closed (0) and open (the menu width). */
    void setOffset(int pixels) {
        offset = Math.max(0, Math.min(pixels, getMenuWidth()));
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = contentView.getMeasuredHeight();
        contentView.layout(-offset, 0, width - offset, height);
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), height);
    }
}
