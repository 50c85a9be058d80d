/*
 * Wraps one captured object in a no-argument function, such as one that toggles a dropdown or
 * reads slider or animation state. invoke casts the object to the type the chosen variant needs
 * and returns the result of that component's handler. The cast happens only on invoke, so a wrong
 * pairing of target and variant fails there rather than at construction.
 */
package com.lannotix.phoenix.components;

import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.State;

import com.airbnb.lottie.compose.LottieAnimationState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback shared by several components; {@code variant} selects the target.
 */
public final class ComponentCallback0 implements Function0 {
    public final int variant;
    public final Object target;

    public ComponentCallback0(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ExposedDropdownMenuScopeHelper$menuAnchor$2.toggleExpanded((ExposedDropdownMenuScopeHelper) this.target);
            case 1:
                return SnackbarViewKt$SnackbarView$1$1.SnackbarView$lambda$1$lambda$0((SnackbarData) this.target);
            case 2:
                return IconViewKt.rawCompositionSize((ArrayList) this.target);
            case 3:
                return NotificationView.notifyBottomCTAClick((NotificationView) this.target);
            case 4:
                return SliderState.requestRecompose((SliderState) this.target);
            case 5:
                return SliderViewKt.readSliderState((State) this.target);
            case 6:
                return SpinnerLoaderViewKt.getAnimationProgress$lambda$1((LottieAnimationState) this.target);
            // Variants 7 and up, and any negative one, call the text field action with the target
            // as a Function0.
            default:
                return TextFieldViewKt.invokeAction((Function0) this.target);
        }
    }
}
