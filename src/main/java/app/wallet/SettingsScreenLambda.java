/*
 * Replays one of several composables that take up to five object arguments, a boolean, change
 * flags and a default-argument mask. Three constructors fill the same five slots in different
 * orders. invoke reads the slots back with casts that fit the constructor used for that index: the
 * dialog-model constructor for index 0, the first constructor for the checkbox branches 1, 2 and
 * 4, and the general one for index 3 and the default. Building with one constructor and an index
 * meant for another fails at a cast.
 */
package app.wallet;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.lannotix.phoenix.components.CheckboxColors;
import com.lannotix.phoenix.components.CheckboxViewKt;
import com.lannotix.phoenix.ui.base.Orientation;
import com.lannotix.phoenix.ui.components.RadioButtonGroupViewKt;
import com.lannotix.wallet.v3.DialogStateModel;
import com.lannotix.wallet.v3.SettingsDialogStateModel;
import com.lannotix.wallet.v3.WalletSettingsScreenKt;
import com.brirazo.libs.ui.screens.RecoveryCodeScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The five object slots hold different composable arguments depending on switchIndex.
public final class SettingsScreenLambda implements Function2 {
    /**
     * The dialog-model constructor always sets 0; the other two take the index from the caller.
     */
    public final int switchIndex;
    public final Object second;
    public final Object first;
    public final Object third;
    /**
     * Passed through unchanged as its own argument in every branch.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final int changed;
    /**
     * Default-argument mask of the original call. Unlike changed, it is forwarded without the
     * force bit.
     */
    public final int defaults;

    /**
     * Layout for the checkbox branches: state in second, click callback in first, modifier in
     * third, colors in fourth, interaction source in fifth. colors is typed Object because
     * branches 1, 2 and 4 cast it to three different CheckboxColors classes.
     */
    public SettingsScreenLambda(ToggleableState toggleableState, Function0 function0, Modifier modifier, boolean flag,
            Object colors, MutableInteractionSource interactionSource, int changed, int defaults, int switchIndex) {
        this.switchIndex = switchIndex;
        this.second = toggleableState;
        this.first = function0;
        this.third = modifier;
        this.flag = flag;
        this.fourth = colors;
        this.fifth = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Layout used by index 3 and the default. Each slot keeps its argument position, so first
     * through fifth are the first five arguments of the target composable.
     */
    public SettingsScreenLambda(Object first, Object second, Function function, Object fourth, State state,
            boolean flag, int changed, int defaults, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.third = function;
        this.fourth = fourth;
        this.fifth = state;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the settings dialog model in fourth and the later two callbacks in second and third.
     * invoke therefore passes fourth as the second argument of WalletSettingScreen; the slot order
     * here does not follow the call's argument order.
     */
    public SettingsScreenLambda(Function0 function0, SettingsDialogStateModel settingsDialogStateModel,
            Function0 function02, Function0 function03, DialogStateModel dialogStateModel, boolean flag, int changed,
            int defaults) {
        this.switchIndex = 0;
        this.first = function0;
        this.fourth = settingsDialogStateModel;
        this.second = function02;
        this.third = function03;
        this.fifth = dialogStateModel;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The fields are copied to locals, yet branches 1 to 3 still read this.changed directly;
        // both hold the same final value.
        int changed = this.changed;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.switchIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest change bit to force the restarted settings screen. defaults goes
                // after the flags, matching the trailing parameter order of the composable.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WalletSettingsScreenKt.WalletSettingScreen((Function0) first, (SettingsDialogStateModel) fourth,
                        (Function0) second, (Function0) third, (DialogStateModel) fifth, this.flag, composer,
                        updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Cases 1 and 2 call same-named helpers in two packages, each with its own
                // CheckboxColors type. The raw flags, mask and runtime integer pass through
                // unchanged.
                return CheckboxViewKt.recomposeTriStateCheckbox((ToggleableState) second, (Function0) first,
                        (Modifier) third, this.flag, (CheckboxColors) fourth, (MutableInteractionSource) fifth,
                        this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.lannotix.phoenix.ui.components.CheckboxViewKt.recomposeTriStateCheckbox(
                        (ToggleableState) second, (Function0) first, (Modifier) third, this.flag,
                        (com.lannotix.phoenix.ui.components.CheckboxColors) fourth, (MutableInteractionSource) fifth,
                        this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // fifth must be a MutableState here, although the general constructor only
                // requires State. A read-only State in that slot fails this cast.
                return RadioButtonGroupViewKt.radioButtonGroupViewUpdate((Modifier) first, (List) second,
                        (Function1) third, (Orientation) fourth, (MutableState) fifth, this.flag, this.changed,
                        this.defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float checkboxSize = com.brirazo.libs.ui.components.CheckboxViewKt.checkboxSize;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // This third tri-state checkbox, from the brirazo components package, is called
                // directly with forced flags rather than through a helper.
                com.brirazo.libs.ui.components.CheckboxViewKt.TriStateCheckbox((ToggleableState) second,
                        (Function0) first, (Modifier) third, this.flag,
                        (com.brirazo.libs.ui.components.CheckboxColors) fourth, (MutableInteractionSource) fifth,
                        composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Any index other than 0 to 4 ends here and replays the recovery code screen with
                // three callbacks, a Function1 and a State.
                RecoveryCodeScreenKt.RecoveryCodeScreen((Function0) first, (Function0) second, (Function0) third,
                        (Function1) fourth, (State) fifth, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
