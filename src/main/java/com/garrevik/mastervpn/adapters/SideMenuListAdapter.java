/*
 * Builds side-menu rows from a string array, one row per entry. Each row gets an icon chosen by
 * its position and a title color set by whether that position equals
 * MainActivity.last_menu_selected_id. Positions are compared with the Constants menu ids, so the
 * array order must follow those ids.
 */
package com.garrevik.mastervpn.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrevik.mastervpn.Constants;
import com.garrevik.mastervpn.MainActivity;
import com.garrevik.mastervpn.R;

public class SideMenuListAdapter extends BaseAdapter {
    /**
     * Static, so each constructor call replaces the inflater that every instance of this adapter
     * uses.
     */
    private static LayoutInflater inflater = null;
    public String[] side_menus_array;
    Context context;

   public SideMenuListAdapter(Context context, String[] side_menus_array){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.side_menus_array = side_menus_array;
    }

    @Override
    public int getCount() {
        return side_menus_array.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string at the position, unlike getItemId, which is 0 for every row.
        return side_menus_array[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated on every call and convertView is not reused, so no earlier row state
     * can leak in.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //get view
        View view = inflater.inflate(R.layout.side_menu_list_item, null);

        //get views
        ImageView menu_img  = view.findViewById(R.id.menu_img);
        TextView menu_title = view.findViewById(R.id.menu_title);
        RelativeLayout layout = view.findViewById(R.id.menu_item_bg);

        //set texts
        menu_title.setText(side_menus_array[position]);

        //set menu icons accordingly
        setMenuImg(position, menu_img);

        //is last menu?
        if(MainActivity.last_menu_selected_id == position){
            // The row of the last selected menu gets the primary color and every other row gets
            // the accent color.
            menu_title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else{
            menu_title.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }

        return view;
    }

    //set menu icons
    private void setMenuImg(int position, ImageView menu_img) {
        // A position matching none of the constants keeps whatever image the layout gives
        // menu_img; the status and settings positions both use the about icon.
        if(position == Constants.FRAG_MENU_HOME){
            menu_img.setImageResource(R.drawable.home);
        }else if(position == Constants.FRAG_MENU_PEOPLE){
            menu_img.setImageResource(R.drawable.disclaimer);
        }else if(position == Constants.FRAG_MENU_STATUS){
            menu_img.setImageResource(R.drawable.about);
        }else if(position == Constants.FRAG_MENU_PROFILE){
            menu_img.setImageResource(R.drawable.more);
        }else if(position == Constants.FRAG_MENU_MY_LIBRARY){
            menu_img.setImageResource(R.drawable.share);
        }else if(position == Constants.FRAG_MENU_SETTINGS){
            menu_img.setImageResource(R.drawable.about);
        }
    }
}
