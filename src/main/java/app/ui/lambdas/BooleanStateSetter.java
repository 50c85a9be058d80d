/*
 * Writes a fixed value into one Compose MutableState each time it is called, with the value picked
 * by a case index. Most cases store Boolean.TRUE or Boolean.FALSE and return Unit. Case 10 only
 * reads the state and returns it as a kotlin Pair. Both fields are final, so a given instance
 * repeats the same action on every call.
 */
package app.ui.lambdas;

import androidx.compose.runtime.MutableState;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared lambda class; caseIndex selects which body runs.
 */
public final class BooleanStateSetter implements Function0 {
    /**
     * Chooses the branch in invoke. Cases 0, 1, 6 to 9, 11 to 14, 16 to 18, 21, 27 and 28 write
     * false. Cases 2 to 5, 15, 19, 20 and 22 to 26 write true.
     */
    public final int caseIndex;
    /**
     * This single state is the one every case reads or writes. It must hold a Pair when caseIndex
     * is 10, or the cast in that branch throws ClassCastException.
     */
    public final MutableState state;

    /**
     * The state comes first and the index second, the reverse of the field order. The index is not
     * checked, so an out-of-range value is only noticed at call time, when it falls to the default
     * branch.
     */
    public BooleanStateSetter(MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch returns, so no case falls through into the next one.
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Unlike the other cases, this one returns the state's current value instead of
                // Unit and leaves the state unchanged. A null value passes the cast and is
                // returned as null.
                return (Pair) this.state.getValue();
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any index outside 0 to 28, negative ones included, lands here. It writes 0.0f,
                // as WebViewPage's progress setter does, instead of a Boolean.
                this.state.setValue(0.0f);
                return Unit.INSTANCE;
        }
    }
}
