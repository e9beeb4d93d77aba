/*
 * Adapter that renders a list of MenuItem objects as list rows showing title, caption and image
 * from list_row. The constructor keeps a reference to the caller's list, so getCount follows that
 * list's current size. getItem and getItemId return null and 0.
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

public final class MenuAdapter extends BaseAdapter {
	 
    private final Context context;
    private final List items;
 
    public MenuAdapter(Context context, List items) {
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
 
        // A recycled row is reused as is; only a null convertView triggers inflation, so scrolling
        // does not build a new view for each item.
        if (convertView == null) convertView = inflater.inflate(R.layout.list_row, parent, false);
 
        TextView title = (TextView) convertView.findViewById(R.id.menu_title);
        TextView caption = (TextView) convertView.findViewById(R.id.menu_caption);
        ImageView image = (ImageView) convertView.findViewById(R.id.menu_image);
 
        // Every element must be a MenuItem; anything else fails this cast with a
        // ClassCastException.
        title.setText(((MenuItem)items.get(position)).getTitle());
        caption.setText(((MenuItem)items.get(position)).getCaption());
        image.setImageResource(((MenuItem)items.get(position)).getImageResource());
 
        return convertView;
    }
 
}
