/*
 * Renders each ColorItem as a row showing its lock icon, a swatch filled with its color, and its
 * name. getView inflates a fresh row for every position and fills it from the list passed to the
 * constructor.
 */
package com.meldebex.meldebex.redbox;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ColorAdapter extends ArrayAdapter<ColorItem> {

    Context context;
    List<ColorItem> items;

    public ColorAdapter(Context context, int resource, int textViewResourceId, List<ColorItem> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // The stored context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View rowView = inflater.inflate(R.layout.colors_change_lv_item, parent, false);

        TextView colorName = (TextView) rowView.findViewById(R.id.tv_color_name);
        TextView color = (TextView) rowView.findViewById(R.id.tv_color);
        ImageView imgView = (ImageView) rowView.findViewById(R.id.imageView);

        ColorItem temp = items.get(position);
        imgView.setImageBitmap(temp.getBitmap());
        // The swatch view carries no text; its background is the item's color.
        color.setBackgroundColor(temp.getColor());
        colorName.setText(temp.getName());


        return rowView;
    }


}
