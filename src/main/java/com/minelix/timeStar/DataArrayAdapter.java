package com.minelix.timeStar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.minelix.timeStar.databinding.AdapterDataLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the main screen's entry list. Each row is an adapter_data_layout whose first child,
 * dataLine1, holds the row's text; a row whose entry was already sent by email shows the sent mark
 * in dataLine2. mIDs holds the row ids in list order, so a list position maps back to its entry.
 */
public class DataArrayAdapter extends ArrayAdapter<String> {
    List<String> mIDs;
    ArrayList<Integer> mEmailsSent;
    /**
     * Position of the row whose swipe menu was last moved; -1 means no row is marked as swiped.
     */
    int mSwippedPosition = -1;

    public DataArrayAdapter(Context context, View view, ArrayList<String> rows, List<String> ids, ArrayList<Integer> emailsSent) {
        super(context, R.layout.adapter_data_layout, rows);
        mIDs = ids;
        mEmailsSent = emailsSent;
    }

    public int getSwippedPosition() {
        return mSwippedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterDataLayoutBinding row = convertView == null
                ? AdapterDataLayoutBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : AdapterDataLayoutBinding.bind(convertView);
        row.dataLine1.setText(getItem(position));
        row.dataLine2.setText(mEmailsSent.get(position) == 1 ? getContext().getString(R.string.sent) : "");
        return row.getRoot();
    }
}
