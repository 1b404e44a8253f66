/*
 * Builds the side menu from the side_menus string array and sends every row click to selectMenu.
 * selectMenu records the clicked position in a static field and refreshes the adapter so the
 * highlight moves. For the home position only, it also swaps a new HomeFragment into the
 * container. onCreate runs the same path for home, so the first screen and the highlight are set
 * up together.
 */
package com.garrevik.mastervpn;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrevik.mastervpn.adapters.SideMenuListAdapter;
import com.garrevik.mastervpn.fragments.HomeFragment;

/**
 * Launcher. It shows the side menu beside a container that holds HomeFragment.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Static, so every MainActivity instance shares it; each onCreate resets it to home through
     * selectMenu.
     */
    public static int last_menu_selected_id = Constants.FRAG_MENU_HOME;
    private SideMenuListAdapter sideMenuListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView sideMenu = findViewById(R.id.side_menu);
        sideMenuListAdapter = new SideMenuListAdapter(this, getResources().getStringArray(R.array.side_menus));
        sideMenu.setAdapter(sideMenuListAdapter);
        sideMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectMenu(position);
            }
        });
        // Without this call the container would stay empty until the user clicked the home row.
        selectMenu(Constants.FRAG_MENU_HOME);
    }

    // Only the home item has a screen; the others just move the highlight.
    private void selectMenu(int position) {
        last_menu_selected_id = position;
        // Rebinds every row, so the highlight is drawn again from the new position.
        sideMenuListAdapter.notifyDataSetChanged();
        if (position == Constants.FRAG_MENU_HOME) {
            // A new HomeFragment on each home click means the home screen reads the stored server
            // afresh rather than keeping old text.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment()).commit();
        }
    }
}
