/*
 * Robolectric test of the side menu. It checks each row's title, icon and colour, and checks that
 * a click moves the highlight. It also checks that a click on home rebuilds the home screen, so
 * the screen shows the stored server.
 */
package com.garrevik.mastervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
public class SideMenuTest {
    /**
     * Titles in side_menus order; index 1 is "Disclaimer" although its constant is
     * FRAG_MENU_PEOPLE.
     */
    private static final String[] TITLES = {"Home", "Disclaimer", "About", "More Apps", "Share", "About Us"};
    /**
     * The about icon appears twice, at indexes 2 and 5.
     */
    private static final int[] ICONS = {R.drawable.home, R.drawable.disclaimer, R.drawable.about,
            R.drawable.more, R.drawable.share, R.drawable.about};

    /**
     * The selected row's title uses colorPrimary and every other row's title uses colorAccent.
     */
    private static void assertHighlighted(MainActivity main, ListView menu, int selected) {
        ListAdapter adapter = menu.getAdapter();
        assertEquals(TITLES.length, adapter.getCount());
        for (int i = 0; i < TITLES.length; i++) {
            View row = adapter.getView(i, null, menu);
            TextView title = row.findViewById(R.id.menu_title);
            assertEquals(TITLES[i], title.getText().toString());
            assertSame(main.getDrawable(ICONS[i]).getConstantState(),
                    ((ImageView) row.findViewById(R.id.menu_img)).getDrawable().getConstantState());
            int color = i == selected ? R.color.colorPrimary : R.color.colorAccent;
            assertEquals(main.getColor(color), title.getCurrentTextColor());
        }
    }

    @Test
    public void choosingAnItemMovesTheHighlightAndHomeShowsAFreshHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.side_menu);
        assertHighlighted(main, menu, Constants.FRAG_MENU_HOME);

        // performItemClick fires the list's listener, which calls selectMenu(2). The highlight
        // moves, but the container keeps its HomeFragment.
        menu.performItemClick(null, 2, 0);
        assertHighlighted(main, menu, 2);

        // Stored before the home click, so the new HomeFragment reads index 6.
        SharedPreferencesUtilone.setInt("pos", 6);
        menu.performItemClick(null, Constants.FRAG_MENU_HOME, 0);
        // commit only queues the fragment swap; idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertHighlighted(main, menu, Constants.FRAG_MENU_HOME);
        // Russia is countries[6], so a new fragment replaced the old one.
        assertEquals("Russia", MainActivityTest.text(main, R.id.country_txt));
    }
}
