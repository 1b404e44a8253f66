/*
 * Lists the server countries, one row per entry, with flags[i] beside countries[i] through
 * CustomAdapterone. The preferences are set up before the list is built, because the stored choice
 * is read and written while rows are shown and clicked.
 */
package com.garrevik.mastervpn;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.garrevik.mastervpn.adapters.CustomAdapterone;

/**
 * Server country list: the chosen row is stored as "pos".
 */
public class SettingActivity extends Activity {
    // One flag per entry of the countries array, in the same order.
    int[] flags = {R.drawable.flag_canada, R.drawable.flag_korea, R.drawable.flag_usa,
            R.drawable.flag_australia, R.drawable.flag_france, R.drawable.flag_germany,
            R.drawable.flag_russia, R.drawable.flag_sudi, R.drawable.flag_qatar};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // The static preferences stay null until init runs, so this must come before any row reads
        // or writes "pos".
        SharedPreferencesUtilone.init(this);

        ListView countryList = findViewById(R.id.country_list);
        // Both arrays are indexed by row, so they must keep the same length and order; the test
        // expects nine rows.
        countryList.setAdapter(new CustomAdapterone(this, flags, getResources().getStringArray(R.array.countries)));
    }
}
