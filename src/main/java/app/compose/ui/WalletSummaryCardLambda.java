/*
 * Stores every argument of SpotlightKt.WalletSummaryCard and, when invoked with a Composer and an
 * Int, calls it again with the same values, then returns Unit. Two changed masks are rebuilt from
 * the stored ones before the call, and the Composer comes from the first argument of invoke.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.homepage.v3.model.WalletSummaryItem;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.phoenix.widgets.SummaryCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletSummaryCardLambda implements Function2 {
    public final Modifier modifier;
    public final SummaryCardView.Style style;
    public final WalletSummaryItem item;
    public final Function1 onTap;
    public final Function1 onLongPress;
    public final Function1 onOverflow;
    /**
     * expandedState is the same MutableState object the caller passed in, so a value the card
     * writes to it is visible to that caller.
     */
    public final MutableState expandedState;
    /**
     * isPinned and isFlagged are boxed Booleans, so a null value goes straight through to the
     * card.
     */
    public final Boolean isPinned;
    public final Boolean isFlagged;
    public final Function1 onToggle;
    public final String label;
    public final boolean isEnabled;
    public final Function1 onRefresh;
    public final Function1 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    /**
     * The constructor takes its arguments in the callee's order, minus the composer, and invoke
     * lists the fields in that same order.
     */
    public WalletSummaryCardLambda(Modifier modifier, SummaryCardView.Style style, WalletSummaryItem item, Function1 onTap, Function1 onLongPress, Function1 onOverflow, MutableState expandedState, Boolean isPinned, Boolean isFlagged, Function1 onToggle, String label, boolean isEnabled, Function1 onRefresh, Function1 onDismiss, int changedFlags, int changedFlags2, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.item = item;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onOverflow = onOverflow;
        this.expandedState = expandedState;
        this.isPinned = isPinned;
        this.isFlagged = isFlagged;
        this.onToggle = onToggle;
        this.label = label;
        this.isEnabled = isEnabled;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first mask gets its lowest bit set. The second mask goes through
        // updateChangedFlags as stored; WalletSummaryCard has no defaults, so flags is not passed.
        // Swapping the two masks would mix up which parameters they describe.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Example: a stored changedFlags of 4 becomes 5 on the line above, while a stored
        // changedFlags2 of 4 enters updateChangedFlags as 4.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order must match WalletSummaryCard's parameter list exactly. The composer
        // follows onDismiss, and then come the two masks.
        SpotlightKt.WalletSummaryCard(this.modifier, this.style, this.item, this.onTap, this.onLongPress, this.onOverflow, this.expandedState, this.isPinned, this.isFlagged, this.onToggle, this.label, this.isEnabled, this.onRefresh, this.onDismiss, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
