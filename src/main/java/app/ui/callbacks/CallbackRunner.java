/*
 * Runs a wrapped no-argument action when invoked and returns Kotlin's Unit, so one class can serve
 * as many separate callbacks told apart by an int kind. Kinds 0 to 28 and every other value all
 * call the same action. The one difference is that kinds 3, 5 and 6 check the action for null
 * first, while the rest call it directly.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Instances hold no state beyond the two final fields, so one runner can be invoked any number of
 * times and each call runs the action again.
 */
public final class CallbackRunner implements Function0<kotlin.Unit> {

    private final Function0<Unit> action;
    /**
     * Selects the switch branch; values outside 0 to 28, negatives included, fall to the default
     * branch, which behaves like the unguarded kinds.
     */
    private final int kind;

    public CallbackRunner(Function0<Unit> action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        // With a null action, kinds 3, 5 and 6 return Unit and do nothing. Any other kind throws
        // NullPointerException at the invoke call, for example new CallbackRunner(null,
        // 4).invoke().
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 5 and 6 accept a missing action.
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached for kind 29 or -1, for instance, and it still needs a non-null action.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
