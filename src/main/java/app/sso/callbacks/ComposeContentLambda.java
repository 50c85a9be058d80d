/*
 * Holds the arguments of one composable call and replays that call when Compose invokes it with a
 * composer and a flags integer. One class serves a deactivated-user dialog, two checkbox variants
 * and a passcode keypad. A constructor fixes kind and fills the shared slots. invoke switches on
 * kind, casts the slots back to the callee's parameter types, and passes changed with bit 0 set
 * through updateChangedFlags, with defaults unchanged. Every branch returns Unit.INSTANCE.
 */
package app.sso.callbacks;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.phoenix.components.CheckboxColors;
import com.lannotix.phoenix.components.CheckboxViewKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.DeactivatedUserDialogKt;
import com.brirazo.libs.ui.screens.PassCodeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the dialog, 1 and 2 are the checkboxes, and any other
     * value is the passcode keys.
     */
    public final int kind;
    /**
     * The four Object slots mean different things per kind. Because invoke casts them back, a slot
     * stored with the wrong type fails with ClassCastException at invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean firstFlag;
    public final Object fourth;
    public final boolean secondFlag;
    /**
     * changed and defaults are the Compose change and default masks handed on to the callee.
     * invoke sets bit 0 of changed before passing it.
     */
    public final int changed;
    public final int defaults;

    /**
     * Kind 3 falls to the default branch. The slots hold the modifier, value callback and the two
     * actions in the order PasscodeKeys takes them.
     */
    public ComposeContentLambda(Modifier modifier, Function1 valueCallback, Function0 firstAction, boolean firstFlag, Function0 secondAction, boolean secondFlag, int changed, int defaults) {
        this.kind = 3;
        this.first = modifier;
        this.second = valueCallback;
        this.third = firstAction;
        this.firstFlag = firstFlag;
        this.fourth = secondAction;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda(NavHostController navHostController, MutableState state, String text, boolean firstFlag, boolean secondFlag, SsoViewModel viewModel, int changed, int defaults) {
        this.kind = 0;
        this.first = navHostController;
        this.second = state;
        this.third = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fourth = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The caller supplies kind and must pass 1 or 2 to match which of the two CheckboxColors types
     * colors is. colors is typed Object so one constructor can serve both.
     */
    public ComposeContentLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, Object colors, MutableInteractionSource interactionSource, Function1 onChange, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = colors;
        this.third = interactionSource;
        this.fourth = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                DeactivatedUserDialogKt.DeactivatedUserDialog((NavHostController) this.first, (MutableState) this.second, (String) this.third, this.firstFlag, this.secondFlag, (SsoViewModel) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 restart the checkbox like kind 0 restarts its dialog.
                CheckboxViewKt.CheckboxView((Modifier) this.first, this.firstFlag, this.secondFlag, (CheckboxColors) this.second, (MutableInteractionSource) this.third, (Function1) this.fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                com.lannotix.phoenix.ui.components.CheckboxViewKt.CheckboxView((Modifier) this.first, this.firstFlag, this.secondFlag, (com.lannotix.phoenix.ui.components.CheckboxColors) this.second, (MutableInteractionSource) this.third, (Function1) this.fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Reached by any kind other than 0, 1 or 2, which the first constructor relies on by
            // storing 3.
            default:
                Composer passCodeComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PassCodeScreenKt.PasscodeKeys((Modifier) this.first, (Function1) this.second, (Function0) this.third, this.firstFlag, (Function0) this.fourth, this.secondFlag, passCodeComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
