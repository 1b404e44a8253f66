/*
 * Integer row positions for the six side menu rows, 0 to 5. Only FRAG_MENU_HOME is read elsewhere,
 * by MainActivity when it starts and on each click.
 */
package com.garrevik.mastervpn;

/**
 * Side menu items, by their position in the side_menus array.
 */
public class Constants {
    public static final int FRAG_MENU_HOME = 0;
    public static final int FRAG_MENU_PEOPLE = 1;
    public static final int FRAG_MENU_STATUS = 2;
    public static final int FRAG_MENU_PROFILE = 3;
    public static final int FRAG_MENU_MY_LIBRARY = 4;
    public static final int FRAG_MENU_SETTINGS = 5;
}
