/*
 * Holds one tab's name and its list of sub-menus, each of which has only a name. There are no
 * setters, and getSubMenus returns the stored list itself.
 */
package com.elvatix.shougongzhezhi.bean;

import java.util.List;

/**
 * 所有tabs
 */
public class BaseData {

    private String name;
    private List<SubMenu> submenu;

    public String getName() {
        return name;
    }

    public List<SubMenu> getSubMenus() {
        return submenu;
    }

    public static class SubMenu {

        private String name;

        public String getName() {
            return name;
        }
    }
}
