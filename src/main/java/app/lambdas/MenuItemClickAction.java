/*
 * Click action that forwards its menu item to the navigation's current onMenuItemClicked callback,
 * doing nothing when no callback is set.
 */
package app.lambdas;

import com.lannotix.sso.ui.SsoNavigation;
import com.lannotix.sso.ui.compontents.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuItemClickAction implements Function0 {
    public final int mode;
    public final MenuItem item;
    public final SsoNavigation navigation;

    public MenuItemClickAction(SsoNavigation navigation, MenuItem item, int mode) {
        this.mode = mode;
        this.navigation = navigation;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Object result;
        Function1 onMenuItemClicked;
        switch (mode) {
            case 0:
                // The callback is read at each invoke, so one set or replaced after this object
                // was built is the one called.
                onMenuItemClicked = navigation.getOnMenuItemClicked();
                if (onMenuItemClicked != null) {
                    onMenuItemClicked.invoke(item);
                }
                return Unit.INSTANCE;
            case 1:
                onMenuItemClicked = navigation.getOnMenuItemClicked();
                if (onMenuItemClicked != null) {
                    onMenuItemClicked.invoke(item);
                }
                return Unit.INSTANCE;
            // Unlike modes 0 and 1, this branch returns null rather than Unit when there is no
            // callback, so its result shows whether a callback ran.
            default:
                onMenuItemClicked = navigation.getOnMenuItemClicked();
                if (onMenuItemClicked != null) {
                    onMenuItemClicked.invoke(item);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
        }
    }
}
