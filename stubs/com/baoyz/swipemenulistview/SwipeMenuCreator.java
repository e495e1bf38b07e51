// Replacement for the swipe-menu list library (not served here): rows slide left to show a menu of items.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
