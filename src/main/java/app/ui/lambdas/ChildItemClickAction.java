/*
 * Runs a stored click callback with its ChildItem when invoked and tolerates a missing callback;
 * the int chosen at construction only decides the return value in that missing case, null for 0
 * and Unit for any other value.
 */
package app.ui.lambdas;

import com.lannotix.account.ui.ChildItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChildItemClickAction implements Function0 {
    public final ChildItem $itemData;
    public final int $navigate;
    public final Function1 $tmp0;

    /**
     * No argument is checked here: a null callback is allowed and handled in invoke, and the item
     * is forwarded unchanged, null included.
     */
    public ChildItemClickAction(Function1 callback, ChildItem $itemData, int $navigate) {
        this.$tmp0 = callback;
        this.$itemData = $itemData;
        this.$navigate = $navigate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$navigate) {
            case 0:
                // Yields null when no callback is set.
                Function1 callback = this.$tmp0;
                if (callback != null) {
                    callback.invoke(this.$itemData);
                    return Unit.INSTANCE;
                }
                return null;
            default:
                Function1 clickCallback = this.$tmp0;
                if (clickCallback == null) {
                    return Unit.INSTANCE;
                }
                clickCallback.invoke(this.$itemData);
                return Unit.INSTANCE;
        }
    }
}
