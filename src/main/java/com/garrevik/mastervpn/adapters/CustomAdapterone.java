/*
 * Renders one row per country, each with a flag, a name and an on/off toggle, and keeps the chosen
 * row's index under the "pos" key through SharedPreferencesUtilone. getView gives the stored row
 * the "on" icon and white text, and every other row "off" and black. A tap on a toggle writes that
 * row's index and calls notifyDataSetChanged, so the list rebinds against the new value. The
 * constructor starts loading an interstitial ad; a tap shows it if it is loaded, and closing it
 * loads the next one.
 */
package com.garrevik.mastervpn.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garrevik.mastervpn.R;
import com.garrevik.mastervpn.SharedPreferencesUtilone;

public class CustomAdapterone extends BaseAdapter {
    Context context;
    String[] countryNames;
    LayoutInflater inflater;
    /**
     * The length of flags sets the row count, so countryNames needs at least as many entries
     * because getView indexes both by the same position.
     */
    int[] flags;
    Holder holder;
    private InterstitialAd interstitial;

    public CustomAdapterone(Context applicationContext, int[] flags, String[] countryNames) {
        super();
        context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        InterstitialAdmob();
    }

    @Override
    public int getCount() {
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup viewGroup) {
        View v = convertView;
        // A fresh Holder is made on each call, but for a recycled view it is replaced by the
        // Holder stored in the view's tag.
        holder = new Holder();

        if (convertView == null) {
            v = inflater.inflate(R.layout.country_flag_rowone, null);

            holder.img = v.findViewById(R.id.imageView);
            holder.textView = v.findViewById(R.id.textView);
            holder.onOff = v.findViewById(R.id.onOff);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        holder.img.setImageResource(flags[pos]);
        holder.textView.setText(countryNames[pos]);
        // The unselected look is set first because a recycled view may still show the selected
        // look of another position.
        holder.onOff.setImageResource(R.drawable.off);
        holder.textView.setTextColor(Color.BLACK);
        int selectedPosition = SharedPreferencesUtilone.getInt("pos");
        if (selectedPosition == pos) {
            holder.onOff.setImageResource(R.drawable.on);
            holder.textView.setTextColor(Color.WHITE);
        }
        holder.onOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping row 3 stores 3, and after the rebind only row 3 matches the stored value
                // and shows "on".
                SharedPreferencesUtilone.setInt("pos", pos);
                notifyDataSetChanged();
                // The ad is created in the constructor, so the field is set; if its load has not
                // finished, the tap only changes the selection.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });


        return v;
    }

    public class Holder {

        ImageView img;
        TextView textView;
        ImageView onOff;

    }




    /**
     * Interstial Ad Start
     */

    public void InterstitialAdmob() {

        interstitial = new InterstitialAd(context);

        interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_full_screen));

        // Reloading on close keeps an ad ready for the next tap.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Interstial Ad End.
     */

}
