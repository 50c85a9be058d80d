/*
 * Contract for reacting to a menu item click, given its type and payload.
 */
package com.lannotix.account

import com.lannotix.core.holder.ConstantHolder

interface MenuItemClickCallBack {
    fun menuItemClicked(menuItemType: ConstantHolder.MENU_ITEM_TYPE?, menuObject: Any?)
}
