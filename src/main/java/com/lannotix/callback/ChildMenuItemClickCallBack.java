package com.lannotix.callback;

import com.lannotix.model.MenuCurrencyModel;
import com.lannotix.sso.menu.dao.model.menu.SubMenu;

/**
 * A choice on the child menu screen: a currency, or a menu entry (null when the row has none).
 */
public interface ChildMenuItemClickCallBack {

    void currencyClick(MenuCurrencyModel menuCurrencyModel);

    void dynamicClick(SubMenu subMenu);
}
