package com.minelix.timeStar;

import android.content.Context;

import java.util.ArrayList;

/** A spinner adapter like YearAdapter, under the name its report screen uses. */
public class WeekAdapter extends YearAdapter {
    public WeekAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
