/*
 * Callback receiving a menu item type plus an untyped data object.
 */
package com.lannotix.callback;

import com.lannotix.holder.ConstantHolder;

public interface MenuItemClickCallBack {
    void onMenuItemClick(ConstantHolder.MENU_ITEM_TYPE type, Object data);
}
