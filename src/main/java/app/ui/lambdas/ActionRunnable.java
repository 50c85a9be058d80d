/*
 * Wraps one Function0 behind an int selector. invoke runs the captured action and returns Unit,
 * and only one selector value adds a condition before that call.
 */
package app.ui.lambdas;

import com.lannotix.chat.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda family that forwards to a single captured callback. Kind 7 only forwards when the
 * RN social profile feature is enabled.
 */
public final class ActionRunnable implements Function0 {

    /**
     * Fixed at construction. Values 0 to 28 have explicit cases, and any other value, negatives
     * included, falls to default, which also forwards.
     */
    public final int kind;
    /**
     * Runs on the calling thread with no catch, so an exception from it reaches the caller of
     * invoke. A null action throws NullPointerException in every branch that reaches the call.
     */
    public final Function0 action;

    /**
     * Takes the action first and kind second, the reverse of the field order.
     */
    public ActionRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch but 7 behaves the same. For example, kind 3 and kind 40 both just call
        // action.invoke() and return Unit.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                // The flag is read on each invocation, not at construction, so a change takes
                // effect on existing instances. When the flag is false, the call is dropped
                // silently and Unit is still returned.
                if (Utils.Companion.isRNSocialProfileEnabled()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
