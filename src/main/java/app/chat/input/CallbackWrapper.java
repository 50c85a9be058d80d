/*
 * Adapts a no-argument callback to a Function0 that returns Unit. invoke runs the wrapped callback
 * once and returns Unit.INSTANCE, dropping whatever the callback returned. The variant number only
 * picks a switch branch. Every branch, default included, makes the same call, so any int is
 * accepted and gives the same result.
 */
package app.chat.input;

import com.lannotix.chat.ui.compose.NotificationItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackWrapper implements Function0<Object> {
    /**
     * Only steers the switch. Because no branch differs in what it invokes, values outside 0..28
     * fall to default and behave exactly like the numbered cases.
     */
    public final int variant;
    /**
     * The constructor stores this without a check. A null is only noticed when invoke runs and
     * throws NullPointerException.
     */
    public final Function0 callback;

    /**
     * Stores both arguments as given; note that the callback comes first and the variant last.
     */
    public CallbackWrapper(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.callback;
        switch (this.variant) {
            case 0:
                // The callback's own return value is discarded, so callers see Unit from every
                // branch.
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4:
                callback.invoke();
                return Unit.INSTANCE;
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                callback.invoke();
                return Unit.INSTANCE;
            case 8:
                callback.invoke();
                return Unit.INSTANCE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                callback.invoke();
                return Unit.INSTANCE;
            case 12:
                callback.invoke();
                return Unit.INSTANCE;
            case 13:
                callback.invoke();
                return Unit.INSTANCE;
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            case 15:
                callback.invoke();
                return Unit.INSTANCE;
            case 16:
                callback.invoke();
                return Unit.INSTANCE;
            case 17:
                callback.invoke();
                return Unit.INSTANCE;
            case 18:
                callback.invoke();
                return Unit.INSTANCE;
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                callback.invoke();
                return Unit.INSTANCE;
            case 21:
                int stability = NotificationItemList.$stable;
                callback.invoke();
                return Unit.INSTANCE;
            case 22:
                callback.invoke();
                return Unit.INSTANCE;
            case 23:
                callback.invoke();
                return Unit.INSTANCE;
            case 24:
                callback.invoke();
                return Unit.INSTANCE;
            case 25:
                callback.invoke();
                return Unit.INSTANCE;
            case 26:
                callback.invoke();
                return Unit.INSTANCE;
            case 27:
                callback.invoke();
                return Unit.INSTANCE;
            case 28:
                callback.invoke();
                return Unit.INSTANCE;
            // Reached for negative values and anything above 28, with the same effect as the
            // numbered cases.
            default:
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
