package com.minelix.timeStar;

import android.content.Context;

import java.util.ArrayList;

/** A spinner adapter like YearAdapter, under the name its report screen uses. */
public class MonthAdapter extends YearAdapter {
    public MonthAdapter(Context context, ArrayList<String> items) {
        super(context, items);
    }
}
