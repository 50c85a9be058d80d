/*
 * Wraps a zero-argument read over holder, whose runtime type must match lambdaId. Id 0 reads
 * progress from a LottieAnimationState, and any other id reads the current item index from a
 * WheelPicker.LazyListSnapperLayoutInfo.
 */
package com.lannotix.phoenix.ui.base;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class PlatformLottieStateLambda implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    /**
     * Typed Object, so a mismatch with lambdaId fails only as a ClassCastException when invoke
     * runs.
     */
    public final Object holder;

    public PlatformLottieStateLambda(Object obj, int i) {
        this.lambdaId = i;
        this.holder = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$PlatformLottieAnimation_androidKt$1.readProgress((LottieAnimationState) this.holder);
            default:
                return WheelPicker.LazyListSnapperLayoutInfo.currentItemIndex((WheelPicker.LazyListSnapperLayoutInfo) this.holder);
        }
    }
}
