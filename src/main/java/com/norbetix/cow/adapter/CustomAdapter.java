package com.norbetix.cow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbetix.mygaumataapp.R;

/**
 * Grid adapter: one cell per entry, the icon images[i] over the label names[i].
 */
public class CustomAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final String[] mNames;
    private final int[] mImages;

    public CustomAdapter(Context context, String[] names, int[] images) {
        mInflater = LayoutInflater.from(context);
        mNames = names;
        mImages = images;
    }

    public int getCount() {
        return mNames.length;
    }

    public Object getItem(int position) {
        return mNames[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_cell, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_label)).setText(mNames[position]);
        ((ImageView) convertView.findViewById(R.id.img_icon)).setImageResource(mImages[position]);
        return convertView;
    }
}
