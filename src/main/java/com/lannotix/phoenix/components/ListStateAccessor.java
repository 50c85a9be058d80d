/*
 * Wraps one MutableIntState and, when called, runs one of three index updates on it, returning
 * that function's result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class ListStateAccessor implements Function0 {
    // picks which ListViewKt function the call is forwarded to
    public final int $changed;
    public final MutableIntState $onDismiss;

    /**
     * Unlike the other holders, the selector comes first and the state second.
     */
    public ListStateAccessor(int i, MutableIntState state) {
        $changed = i;
        this.$onDismiss = state;
    }

    @Override
    public final Object invoke() {
        switch ($changed) {
            case 0:
                return ListViewKt.clearSelectionIndex($onDismiss);
            case 1:
                return ListViewKt.selectSecondIndex($onDismiss);
            // Any value other than 0 or 1 resets the index.
            default:
                return ListViewKt.resetSelectionIndex($onDismiss);
        }
    }
}
