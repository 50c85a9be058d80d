/*
 * Adapts onSelect to a one-argument function over SummaryCardView.Model. The model argument is
 * cast, but the stored wallet item is what gets passed on. All four branches of the kind switch
 * make the same call and return Unit.
 */
package app.compose.ui;

import com.lannotix.homepage.v3.model.WalletSummaryItem;
import com.lannotix.phoenix.widgets.SummaryCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletItemLambda implements Function1 {
    public final int kind;
    /**
     * onSelect is called without a null check, so it must be non-null, unlike the optional
     * callback in TripItemLambda.
     */
    public final Function1 onSelect;
    public final WalletSummaryItem item;

    public WalletItemLambda(Function1 onSelect, WalletSummaryItem item, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // This cast throws ClassCastException if the argument is not a SummaryCardView.Model.
        SummaryCardView.Model model = (SummaryCardView.Model) p1;
        switch (kind) {
            case 0:
                Function1<WalletSummaryItem, Unit> callback = this.onSelect;
                WalletSummaryItem walletSummaryItem = this.item;
                callback.invoke(walletSummaryItem);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
