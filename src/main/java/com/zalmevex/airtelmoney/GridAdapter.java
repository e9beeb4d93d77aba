/*
 * Adapter that renders a list of MenuItem objects as grid cells, each showing the item's title and
 * image from grid_item. getCount reports the list size and getView fills one cell per position.
 * getItem and getItemId return null and 0 for every position.
 */
package com.zalmevex.airtelmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class GridAdapter extends BaseAdapter {
	 
    private final Context context;
    private final List items;
 
    public GridAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }
 
    public final int getCount() {
        return items.size();
    }
 
    public final Object getItem(int position) {
        return null;
    }
 
    public final long getItemId(int position) {
        return 0;
    }
 
    public final View getView(int position, View convertView, ViewGroup parent) {
 
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
        // Reuses a recycled cell when one is passed in and inflates a new one only otherwise;
        // attachToRoot false leaves adding the cell to the grid.
        if (convertView == null) convertView = inflater.inflate(R.layout.grid_item, parent, false);
 
        TextView title = (TextView) convertView.findViewById(R.id.grid_title);
        ImageView image = (ImageView) convertView.findViewById(R.id.grid_image);
 
        title.setText(((MenuItem)items.get(position)).getTitle());
        image.setImageResource(((MenuItem)items.get(position)).getImageResource());
 
        return convertView;
    }
 
}
