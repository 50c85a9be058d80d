/*
 * Captures a Context and, on invoke, forwards it with a summary card model or action to one of
 * eight click handlers. These handlers cover the rewards mini, compact, expanded, icon, full, mini
 * and voucher cards.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class SummaryCardModelMapper implements Function1 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final Context context;

    public SummaryCardModelMapper(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 6 expects a SummaryCardView.Action. Every other kind, including the default,
        // casts the argument to SummaryCardView.Model and throws ClassCastException if it is not
        // one.
        switch (this.kind) {
            case 0:
                return SummaryCardViewKt.onRewardsMiniCardClicked(this.context, (SummaryCardView.Model) obj);
            case 1:
                return SummaryCardViewKt.onCompactCardClicked(this.context, (SummaryCardView.Model) obj);
            case 2:
                return SummaryCardViewKt.onExpandedCardClicked(this.context, (SummaryCardView.Model) obj);
            case 3:
                return SummaryCardViewKt.onIconCardClicked(this.context, (SummaryCardView.Model) obj);
            case 4:
                return SummaryCardViewKt.onFullCardClicked(this.context, (SummaryCardView.Model) obj);
            case 5:
                return SummaryCardViewKt.onMiniCardClicked(this.context, (SummaryCardView.Model) obj);
            case 6:
                return SummaryCardViewKt.onVoucherCardActionRowClicked(this.context, (SummaryCardView.Action) obj);
            // Kind 7 and any unlisted value go to the voucher card click handler.
            default:
                return SummaryCardViewKt.onVoucherCardClicked(this.context, (SummaryCardView.Model) obj);
        }
    }
}
