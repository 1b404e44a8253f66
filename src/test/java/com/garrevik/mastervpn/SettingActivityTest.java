/*
 * Robolectric test of the country picker. It opens SettingActivity from the home screen's settings
 * image and checks each row's name, flag, on/off image and text colour against the stored choice.
 * It then clicks row 5 and checks that a new home screen shows that server.
 */
package com.garrevik.mastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Returns the drawable's constant state, so assertSame can compare it with a freshly loaded
     * resource.
     */
    private static Object image(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable().getConstantState();
    }

    /**
     * A selected row shows the "on" image and white text; any other row shows "off" and black
     * text.
     */
    private static void assertRow(SettingActivity settings, View row, int pos, boolean selected) {
        TextView name = row.findViewById(R.id.textView);
        assertEquals(settings.getResources().getStringArray(R.array.countries)[pos], name.getText().toString());
        assertSame(settings.getDrawable(settings.flags[pos]).getConstantState(), image(row, R.id.imageView));
        assertSame(settings.getDrawable(selected ? R.drawable.on : R.drawable.off).getConstantState(), image(row, R.id.onOff));
        assertEquals(selected ? Color.WHITE : Color.BLACK, name.getCurrentTextColor());
    }

    /**
     * Each row is built with a null convertView, so every position gets a new view; only index
     * `selected` may look selected.
     */
    private static void assertSelected(SettingActivity settings, ListView list, int selected) {
        ListAdapter adapter = list.getAdapter();
        assertEquals(9, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertRow(settings, adapter.getView(i, null, list), i, i == selected);
        }
    }

    @Test
    public void choosingACountryStoresItForTheHomeScreen() {
        MainActivityTest.storePos(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting_img).performClick();
        // Takes the intent the settings image fired; building SettingActivity with it stands in
        // for a real launch.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        ListView list = settings.findViewById(R.id.country_list);
        // The stored value 2 must appear as the selected row.
        assertSelected(settings, list, 2);

        View row = list.getAdapter().getView(5, null, list);
        // The click goes to the row's onOff image, not to the list item, and stores 5.
        row.findViewById(R.id.onOff).performClick();
        assertEquals(5, SharedPreferencesUtilone.getInt("pos"));
        assertSelected(settings, list, 5);
        // A recycled row that showed the selection is drawn unselected for another country.
        assertRow(settings, list.getAdapter().getView(3, row, list), 3, false);

        // A new MainActivity reads "pos" at start, so it shows countries[5].
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.assertServerShown(main, 5);
    }
}
