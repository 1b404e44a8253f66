/*
 * Static wrapper over one private SharedPreferences file named after the package. init must run
 * before getInt or setInt, because until then preferences is null and both calls throw
 * NullPointerException.
 */
package com.garrevik.mastervpn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; "pos" is the chosen server's index into the countries array.
 */
public class SharedPreferencesUtilone {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        // A missing key gives 0, so with nothing stored the first country, Canada, is chosen.
        return preferences.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        // apply updates memory at once and writes to disk later, so a getInt right after sees the
        // new value.
        preferences.edit().putInt(key, value).apply();
    }
}
