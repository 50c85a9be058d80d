/*
 * Holds one dynamic menu entry, with a key, a headline, an icon reference and a list of SubMenu
 * children, which it stores and returns as passed with no copying.
 */
package com.lannotix.model;

import com.lannotix.sso.menu.dao.model.menu.SubMenu;

import java.util.List;

public class HamburgerDynamicMenu {

    /**
     * The field name differs from the parameter key only by case, so the constructor and setter
     * assign it without this.
     */
    private String Key;
    private String headline;
    private String mobileIcon;

    private List<SubMenu> subMenus;

    public HamburgerDynamicMenu() {
    }

    public HamburgerDynamicMenu(String key, String headline, String mobileIcon, List<SubMenu> subMenus) {
        Key = key;
        this.headline = headline;
        this.mobileIcon = mobileIcon;
        this.subMenus = subMenus;
    }


    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public void setMobileIcon(String mobileIcon) {
        this.mobileIcon = mobileIcon;
    }

    public List<SubMenu> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<SubMenu> subMenus) {
        this.subMenus = subMenus;
    }

}
