/*
 * Holds a sheet state and two no-argument callbacks and, when invoked with a Composer, hands them
 * to one of two composables chosen by kind. Each invoke sets bit 0 of the stored flags, passes
 * them through updateChangedFlags and returns Unit.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.ui.PasskeyResultBottomSheetKt;
import com.lannotix.faces.ui.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shared restart lambda for a state plus two callbacks; {@code kind} selects the target. */
public final class ConfirmSheetLambda implements Function2 {
    /**
     * 0 selects PasskeyResultBottomSheet and every other value selects SolleBexConfirmButtons.
     * Both receive the state and the two callbacks in the same order.
     */
    public final int kind;
    /**
     * Passed as the first argument to either target, ahead of both callbacks.
     */
    public final MutableState sheetState;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    /**
     * Set once in the constructor, so repeated invokes hand the target the same flags word.
     */
    public final int changedFlags;

    public ConfirmSheetLambda(MutableState sheetState, Function0 onPrimaryAction, Function0 onSecondaryAction, int changedFlags, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unusedObj) {
        Function0 onSecondaryAction = this.onSecondaryAction;
        Function0 onPrimaryAction = this.onPrimaryAction;
        MutableState sheetState = this.sheetState;
        int changedFlags = this.changedFlags;
        int kind = this.kind;
        Composer composerObj = (Composer) composer;
        final int mask = 1;
        ((Integer) unusedObj).intValue();
        // The second argument must be a non-null Integer, because the cast and unboxing just above
        // throw otherwise.
        switch (kind) {
            case 0:
                // Bit 0 is ORed in before updateChangedFlags runs, so stored flags of 6 enter it
                // as 7.
                PasskeyResultBottomSheetKt.PasskeyResultBottomSheet(sheetState, onPrimaryAction, onSecondaryAction, composerObj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | mask));
                return Unit.INSTANCE;
            default:
                final int defaultIndex = ButtonsKt.DEFAULT_INDEX;
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | mask);
                ButtonsKt.SolleBexConfirmButtons(sheetState, onPrimaryAction, onSecondaryAction, composerObj, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
