/*
 * Stores the arguments of one of four composable calls in fields, so the call can be run later as
 * a (Composer, Int) function. A constructor fills the generic slots, and invoke casts them back
 * according to the variant. Variant 0 renders the change-phone OTP page, 1 and 2 call two
 * dialog-view helpers, and any other value renders the tiles view. Slots must hold the types the
 * chosen branch casts to, or invoke throws ClassCastException.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import com.lannotix.phoenix.adapters.TilesAdapter;
import com.lannotix.phoenix.adapters.TilesAdapterListener;
import com.lannotix.phoenix.ui.components.ButtonView;
import com.lannotix.phoenix.ui.components.ImageView;
import com.lannotix.phoenix.ui.widgets.DialogViewKt;
import com.lannotix.phoenix.widgets.TilesView;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.ChangePhoneOtpPageKt;
import com.lannotix.sso.ui.pages.VerifyOtpScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda; {@link #variant} selects which composable is invoked with the captured arguments.
 */
public final class ComposableSwitchLambda implements Function2 {

    /**
     * Chooses the branch in invoke. Any value other than 0, 1 and 2 falls through to the
     * tiles-view branch.
     */
    public final int variant;

    /**
     * What each slot holds depends on the variant. For example, firstArg is a NavHostController in
     * variant 0, a Modifier in variants 1 and 2, and the TilesView companion in the tiles branch.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    public final Object fifthArg;

    public final Object sixthArg;

    public final Object seventhArg;

    /**
     * This int sits at a different argument position in each variant: fourth in variant 0, eighth
     * in variants 1 and 2, and sixth in the tiles branch.
     */
    public final int intArg;

    public final Object eighthArg;

    /**
     * The Compose change mask taken at creation. Variant 0 sets its lowest bit and passes it
     * through updateChangedFlags, while the other branches give it to their helpers unchanged.
     */
    public final int changed;

    /**
     * The default-argument mask, passed on unchanged in all four branches.
     */
    public final int defaults;

    /**
     * The caller supplies the variant. The slot order here matches the casts in variants 1 and 2,
     * which read firstArg as a Modifier, secondArg as a Color and eighthArg as a Function0
     * callback.
     */
    public ComposableSwitchLambda(Modifier modifier, Color color, Object image, String firstText, String secondText, Object firstButton, Object secondButton, int intValue, Function0 callback, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstArg = modifier;
        this.secondArg = color;
        this.thirdArg = image;
        this.fourthArg = firstText;
        this.fifthArg = secondText;
        this.sixthArg = firstButton;
        this.seventhArg = secondButton;
        this.intArg = intValue;
        this.eighthArg = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 0. intValue goes into intArg, and invoke passes it fourth, before the four
     * strings, to match the parameter order of ChangePhoneOtpPage.
     */
    public ComposableSwitchLambda(NavHostController navController, SnackbarHostState snackbarHostState, SsoViewModel viewModel, int intValue, String firstText, String secondText, String thirdText, String fourthText, VerifyOtpScreen verifyOtpScreen, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = navController;
        this.secondArg = snackbarHostState;
        this.thirdArg = viewModel;
        this.intArg = intValue;
        this.fourthArg = firstText;
        this.fifthArg = secondText;
        this.sixthArg = thirdText;
        this.seventhArg = fourthText;
        this.eighthArg = verifyOtpScreen;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 3, which reaches the default branch. The two Floats and the Integer go into
     * sixthArg, seventhArg and eighthArg, in the order the tiles helper reads them.
     */
    public ComposableSwitchLambda(TilesView.Companion companion, Modifier modifier, TilesAdapter tilesAdapter, List list, TilesAdapterListener tilesAdapterListener, int intValue, Float firstFloat, Integer integer, Float secondFloat, int changed, int defaults) {
        this.variant = 3;
        this.firstArg = companion;
        this.secondArg = modifier;
        this.thirdArg = tilesAdapter;
        this.fourthArg = list;
        this.fifthArg = tilesAdapterListener;
        this.intArg = intValue;
        this.sixthArg = firstFloat;
        this.seventhArg = integer;
        this.eighthArg = secondFloat;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // The invocation flags are unboxed but not used. The stored mask with its lowest
                // bit set (for example 4 becomes 5) goes through updateChangedFlags, and because
                // the page call returns nothing, Unit is returned.
                ChangePhoneOtpPageKt.ChangePhoneOtpPage((NavHostController) this.firstArg, (SnackbarHostState) this.secondArg, (SsoViewModel) this.thirdArg, this.intArg, (String) this.fourthArg, (String) this.fifthArg, (String) this.sixthArg, (String) this.seventhArg, (VerifyOtpScreen) this.eighthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                // Here the caller's flag int is kept and passed last to the helper, and the
                // helper's return value becomes this lambda's result.
                int intValue = ((Integer) flagsObject).intValue();
                return DialogViewKt.invokeDialogView((Modifier) this.firstArg, (Color) this.secondArg, (ImageView.Model) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg, (ButtonView.Model) this.sixthArg, (ButtonView.Model) this.seventhArg, this.intArg, (Function0) this.eighthArg, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Same shape as variant 1 but with the widgets-package model types. A
                // ButtonView.Model from the ui package in these slots throws ClassCastException.
                return com.lannotix.phoenix.widgets.DialogViewKt.dialogViewUpdate((Modifier) this.firstArg, (Color) this.secondArg, (com.lannotix.phoenix.components.ImageView.Model) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg, (com.lannotix.phoenix.components.ButtonView.ButtonModel) this.sixthArg, (com.lannotix.phoenix.components.ButtonView.ButtonModel) this.seventhArg, this.intArg, (Function0) this.eighthArg, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The static helper takes the stored companion explicitly as its first argument,
                // followed by the other slots and the invocation flags.
                return TilesView.Companion.invokeCompose((TilesView.Companion) this.firstArg, (Modifier) this.secondArg, (TilesAdapter) this.thirdArg, (List) this.fourthArg, (TilesAdapterListener) this.fifthArg, this.intArg, (Float) this.sixthArg, (Integer) this.seventhArg, (Float) this.eighthArg, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
