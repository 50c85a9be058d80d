/*
 * Passes a captured trip item to an optional click callback when invoked without arguments. A null
 * onClick makes the call do nothing. Every kind behaves the same way and returns Unit.
 */
package app.compose.ui;

import com.lannotix.homepage.v3.model.TripItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TripItemLambda implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final TripItem item;

    public TripItemLambda(Function1 onClick, TripItem item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = this.onClick;
                if (callback != null) {
                    // The callback gets the item captured at construction exactly as it was
                    // stored, including null.
                    callback.invoke(this.item);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                Function1 callback2 = this.onClick;
                if (callback2 != null) {
                    callback2.invoke(this.item);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
