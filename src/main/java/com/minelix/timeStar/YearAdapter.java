package com.minelix.timeStar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.minelix.timeStar.databinding.WeekLayoutSpinnerBinding;

import java.util.ArrayList;

/**
 * Spinner adapter of the report screens: each item is the list's string shown in a
 * week_layout_spinner's textView_w_y, and an item's id is its position.
 */
public class YearAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> items;

    public YearAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        WeekLayoutSpinnerBinding item = view == null
                ? WeekLayoutSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
                : WeekLayoutSpinnerBinding.bind(view);
        item.textViewWY.setText(items.get(i));
        return item.getRoot();
    }
}
