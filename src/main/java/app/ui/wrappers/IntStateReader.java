/*
 * Reads the current int held by a MutableIntState each time it is invoked and returns it boxed as
 * an Integer. Case 0 and every other variant perform the same read, so variant never changes the
 * result.
 */
package app.ui.wrappers;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class IntStateReader implements Function0 {
    public final int variant;
    public final MutableIntState intState;

    public IntStateReader(int variant, MutableIntState intState) {
        this.variant = variant;
        this.intState = intState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.intState.getIntValue();
        }
        return this.intState.getIntValue();
    }
}
