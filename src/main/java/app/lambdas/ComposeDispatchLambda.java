/*
 * Restart callback for three composables: when invoked with a Composer it re-calls, chosen by
 * mode, a menu item row, a check-in bottom sheet or a searchable list row with the target, flag
 * and argument captured at construction.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.compontents.MenuItem;
import com.lannotix.sso.ui.compontents.MenuItemKt;
import com.brirazo.libs.ui.components.ListModel;
import com.brirazo.libs.ui.components.SearchableListPageViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final Object arg;
    public final boolean flag;
    public final int changedFlags;

    /**
     * Fixes mode 1, the only branch that casts target to CheckInFragmentV2 and arg to a List.
     */
    public ComposeDispatchLambda(CheckInFragmentV2 fragment, List items, boolean z, int i) {
        mode = 1;
        target = fragment;
        arg = items;
        flag = z;
        changedFlags = i;
    }

    /**
     * The caller supplies the mode as the last argument; mode 0 expects a MenuItem and an
     * SsoViewModel, and any value other than 0 or 1 expects a ListModel and a Function2 argument.
     */
    public ComposeDispatchLambda(Object target, boolean z, Object arg, int i, int i2) {
        mode = i2;
        this.target = target;
        flag = z;
        this.arg = arg;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object arg1, Object obj2) {
        boolean z = flag;
        Object obj = arg;
        Composer composer = (Composer) arg1;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                int intValue = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MenuItemKt.MenuItemRow((MenuItem) target, z, (SsoViewModel) obj, composer, intValue);
                return Unit.INSTANCE;
            case 1:
                CheckInFragmentV2 checkInFragmentV2 = (CheckInFragmentV2) target;
                CheckInFragmentV2.Companion companion = CheckInFragmentV2.Companion;
                int intValue2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                checkInFragmentV2.BottomSheetPhoenix((List) obj, z, composer, intValue2);
                return Unit.INSTANCE;
            default:
                SearchableListPageViewKt.ListItemRow((ListModel) target, z, (Function2) obj, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
