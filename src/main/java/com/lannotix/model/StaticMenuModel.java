/*
 * Describes one static menu entry by a ConstantHolder.MENU_ITEM_TYPE id, its text and an int
 * drawable id, all stored as given. No check is made that drawableId refers to anything.
 */
package com.lannotix.model;

import com.lannotix.holder.ConstantHolder;

public class StaticMenuModel {
    private ConstantHolder.MENU_ITEM_TYPE menuId;
    private String menuText;
    private int drawableId;

    /**
     * Keeps the arguments unchanged; null text or a null menu id is accepted.
     */
    public StaticMenuModel(ConstantHolder.MENU_ITEM_TYPE menuId, String menuText, int drawableId) {
        this.menuId = menuId;
        this.menuText = menuText;
        this.drawableId = drawableId;
    }

    public ConstantHolder.MENU_ITEM_TYPE getMenuId() {
        return menuId;
    }

    public void setMenuId(ConstantHolder.MENU_ITEM_TYPE menuId) {
        this.menuId = menuId;
    }

    public String getMenuText() {
        return menuText;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
