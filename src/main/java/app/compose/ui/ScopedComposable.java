/*
 * Stores the arguments of one of two composables and replays the call with a supplied Composer.
 * Variant 0 calls ProductTiles with a List, a Function2 content lambda and a flag. Variant 1 calls
 * TextItem_2W0JPWk with a String, the flag, a Modifier and an int. The two int fields swap roles
 * between the variants, so the changed mask is read from a different field in each branch.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.homepage.v3.ui.ProductTilesKt;
import com.lannotix.ui.MoveBottomNavigationBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedComposable implements Function2 {
    public final int variant;
    public final Object primaryArg;
    public final boolean flag;
    public final Object secondaryArg;
    /**
     * Variant 0 stores the changed mask here. Variant 1 stores a plain int passed fourth to
     * TextItem_2W0JPWk.
     */
    public final int intArg;
    /**
     * Variant 0 stores the defaults mask here, and variant 1 stores the changed mask.
     */
    public final int extraIntArg;

    /**
     * Sets variant 1 even though it is the first constructor declared. Its modifier goes into
     * secondaryArg.
     */
    public ScopedComposable(String text, boolean flag, Modifier modifier, int intArg, int extraIntArg) {
        this.variant = 1;
        this.primaryArg = text;
        this.flag = flag;
        this.secondaryArg = modifier;
        this.intArg = intArg;
        this.extraIntArg = extraIntArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Variant 0 reads its mask from intArg. For example, 8 becomes 9 before
                // updateChangedFlags, and extraIntArg follows as the defaults.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ProductTilesKt.ProductTiles((List) this.primaryArg, (Function2) this.secondaryArg, this.flag, composer, updateChangedFlags, this.extraIntArg);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Here the mask comes from extraIntArg, and TextItem_2W0JPWk takes no defaults
                // argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraIntArg | 1);
                MoveBottomNavigationBarKt.TextItem_2W0JPWk((String) this.primaryArg, this.flag, (Modifier) this.secondaryArg, this.intArg, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 0. The list and the content lambda go into the shared Object fields, cast back
     * to List and Function2 in invoke.
     */
    public ScopedComposable(List items, Function2 content, boolean flag, int intArg, int extraIntArg) {
        this.variant = 0;
        this.primaryArg = items;
        this.secondaryArg = content;
        this.flag = flag;
        this.intArg = intArg;
        this.extraIntArg = extraIntArg;
    }
}
