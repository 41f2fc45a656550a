/*
 * Renders the navigation drawer's string menu as one inflated row per item, treating positions 0,
 * 11 and 15 as section headers. getView styles those rows and isEnabled disables them, so both
 * methods must list the same positions. All other rows keep the layout's own look.
 */
package com.elmeria.nepalcricket.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elmeria.nepalcricket.R;

public class NavigationCustomAdapter extends ArrayAdapter<String> {

    private Context context;
    private String[] menu;

    public NavigationCustomAdapter(Context context, String[] menu) {
        super(context, R.layout.listitem_navigation, menu);
        this.context = context;
        this.menu = menu;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so convertView is never reused and header styling
        // cannot carry over to another position.
        View rowView = inflater.inflate(R.layout.listitem_navigation, parent, false);

        TextView tv = (TextView) rowView.findViewById(R.id.text_list);
        tv.setText(menu[position]);


        // Section header rows get a darker background and are not clickable
        if (position == 0 || position == 11 || position == 15) {
            tv.setBackgroundColor(Color.parseColor("#2f2f46"));
            tv.setClickable(false);
        }

        return rowView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for the header positions stops the list from selecting them or reporting
        // clicks on them.
        return position != 0 && position != 11 && position != 15;
    }

}
