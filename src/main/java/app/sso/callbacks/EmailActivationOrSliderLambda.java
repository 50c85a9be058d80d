/*
 * Replays either the email activation page (kind 0) or a slider track drawn through a
 * SliderDefaults receiver (kind 1) when Compose calls it with a composer and flags. The arguments
 * for the replay are captured at construction. Each constructor fixes kind and fills the shared
 * slots. invoke casts the slots back and passes changed with bit 0 set through updateChangedFlags,
 * plus defaults unchanged, then returns Unit.INSTANCE.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.phoenix.components.SliderDefaults;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.EmailActivationPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailActivationOrSliderLambda implements Function2 {
    /**
     * Only 0 selects the page; every other value goes to the track branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * flag and intArg are primitive slots shared by both kinds. For the page, intArg follows the
     * two strings; for the track, it is Track's first argument.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final int intArg;
    public final int changed;
    public final int defaults;

    /**
     * Slot order mirrors EmailActivationPage's parameters: controller, snackbar host, view model,
     * flag, the two texts, then intArg.
     */
    public EmailActivationOrSliderLambda(NavHostController navHostController, SnackbarHostState snackbarHostState, SsoViewModel ssoViewModel, boolean flag, String firstText, String secondText, int intArg, int changed, int defaults) {
        this.kind = 0;
        this.first = navHostController;
        this.second = snackbarHostState;
        this.third = ssoViewModel;
        this.flag = flag;
        this.fourth = firstText;
        this.fifth = secondText;
        this.intArg = intArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * For kind 1, sliderDefaults is stored and later is the receiver of Track.
     */
    public EmailActivationOrSliderLambda(SliderDefaults sliderDefaults, int intArg, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean flag, List list, int changed, int defaults) {
        this.kind = 1;
        this.first = sliderDefaults;
        this.intArg = intArg;
        this.second = sliderState;
        this.third = modifier;
        this.fourth = sliderColors;
        this.flag = flag;
        this.fifth = list;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The cast happens before the switch, so a non-Composer argument throws for either kind.
        Composer composer = (Composer) composerArg;
        // Unboxed up front for both kinds. Neither uses the value, but a non-Integer argument
        // fails either way.
        int intValue = (Integer) flagsArg;
        switch (this.kind) {
            case 0:
                EmailActivationPageKt.EmailActivationPage((NavHostController) this.first, (SnackbarHostState) this.second, (SsoViewModel) this.third, this.flag, (String) this.fourth, (String) this.fifth, this.intArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Bit 0 of changed forces the restarted track to recompose too.
                ((SliderDefaults) this.first).Track(this.intArg, (SliderState) this.second, (Modifier) this.third, (SliderColors) this.fourth, this.flag, (List) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
