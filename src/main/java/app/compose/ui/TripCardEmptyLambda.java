/*
 * Calls one of four composables again with a stored no-argument callback, choosing by kind and
 * using the Composer passed to invoke. Kind 0 calls TripCard's Empty, kind 2 calls ShowApiError,
 * and any other value calls ShowNoNetworkConnection; these treat count as the changed mask and
 * flags as an extra argument. Kind 1, which the three-argument constructor sets, calls
 * DisplaySkeletonLoaderVertical, where count is a real argument and flags is the mask.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.pages.ChatCommunityListingPageKt;
import com.lannotix.homepage.v3.ui.TripCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripCardEmptyLambda implements Function2 {
    public final int kind;
    /**
     * Outside kind 1, count is used as the changed mask. For kind 1 the roles of count and flags
     * swap.
     */
    public final int count;
    public final Function0 content;
    public final int flags;

    public TripCardEmptyLambda(int count, int flags, Function0 content) {
        this.kind = 1;
        this.count = count;
        this.content = content;
        this.flags = flags;
    }

    public TripCardEmptyLambda(Function0 content, int count, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // Example: a count of 4 becomes 5 before updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                TripCardKt.Empty(this.content, composer, changedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                // Here flags is the mask, and count goes to the skeleton loader as its own first
                // parameter.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatCommunityListingPageKt.DisplaySkeletonLoaderVertical(this.count, this.content, composer, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                ChatCommunityListingPageKt.ShowApiError(this.content, composer, changedFlags3, this.flags);
                return Unit.INSTANCE;
            default:
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                ChatCommunityListingPageKt.ShowNoNetworkConnection(this.content, composer, changedFlags4, this.flags);
                return Unit.INSTANCE;
        }
    }
}
