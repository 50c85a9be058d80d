/*
 * Restart callback that re-renders one MenuItem with the Composer it is given: mode 0 draws it as
 * a static menu, and any other mode draws it through MenuItemContent.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.sso.ui.compontents.MenuItem;
import com.lannotix.sso.ui.compontents.MenuItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuItemComposable implements Function2 {
    public final int changedFlags;
    public final MenuItem item;
    public final int mode;

    public MenuItemComposable(MenuItem item, int i, int i2) {
        mode = i2;
        this.item = item;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int intValue = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MenuItemKt.StaticMenu(item, composer, intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MenuItemKt.MenuItemContent(item, composer, intValue2);
                return Unit.INSTANCE;
        }
    }
}
