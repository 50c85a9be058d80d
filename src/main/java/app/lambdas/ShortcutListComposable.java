/*
 * Restart callback keyed by mode over one captured list: mode 0 re-renders a shortcut list itself,
 * while modes 1 to 4 hand the list, changed flags and Composer to recompose helpers for coachmarks
 * or order cards and return what they return.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.phoenix.ui.widgets.CoachmarkViewKt;
import com.lannotix.phoenix.ui.widgets.OrderCardViewKt;
import com.lannotix.sso.ui.compontents.ShortcutListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortcutListComposable implements Function2 {
    public final int changedFlags;
    public final List items;
    public final int mode;

    public ShortcutListComposable(List list, int i, int i2) {
        mode = i2;
        items = list;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Only this branch ignores the caller's integer and sets the lowest bit of
                // changedFlags itself; the other branches pass changedFlags raw and forward the
                // integer.
                num.intValue();
                int intValue = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ShortcutListKt.ShortcutList(items, composer, intValue);
                return Unit.INSTANCE;
            case 1:
                return CoachmarkViewKt.recomposeCoachmarks(items, changedFlags, composer, num.intValue());
            case 2:
                return OrderCardViewKt.recomposeOrderCards(items, changedFlags, composer, num.intValue());
            case 3:
                // Mode 3 and the default call same-named helpers from the phoenix.widgets package
                // rather than the phoenix.ui.widgets ones used by modes 1 and 2.
                return com.lannotix.phoenix.widgets.CoachmarkViewKt.recomposeCoachmarks(items, changedFlags, composer, num.intValue());
            default:
                return com.lannotix.phoenix.widgets.OrderCardViewKt.recomposeOrderCards(items, changedFlags, composer, num.intValue());
        }
    }
}
