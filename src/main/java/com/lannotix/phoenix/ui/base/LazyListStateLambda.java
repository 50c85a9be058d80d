/*
 * Supplies an index read from one LazyListState. Id 0 returns WheelPickerKt.centerItemIndex and
 * every other id returns lastVisibleItemIndex, each computed from the list state at the moment
 * invoke runs.
 */
package com.lannotix.phoenix.ui.base;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateLambda implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    public final LazyListState $listState;

    public LazyListStateLambda(LazyListState lazyListState, int i) {
        this.lambdaId = i;
        this.$listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return WheelPickerKt.centerItemIndex(this.$listState);
            default:
                return WheelPickerKt.lastVisibleItemIndex(this.$listState);
        }
    }
}
