/*
 * Re-invokes one of thirty composables with arguments stored when the instance was built. Three
 * Object slots, first, second and third, hold the target's arguments, and their types depend on
 * the variant; two int masks are stored beside them. invoke receives the Composer and an int from
 * its caller, casts the slots and calls the target. Variants 0 to 25 forward both masks and the
 * caller's int to a helper and return its result, while 26 to 29 compute an updated changed mask
 * themselves, call the composable directly and return Unit.
 */
package com.lannotix.phoenix.widgets;

import android.util.LruCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.avalon.ui.compontents.PastOrderCardView$Model;
import com.lannotix.avalon.ui.compontents.PastOrderCardViewKt;
import com.lannotix.chat.ui.compose.ChatMediaMessageKt;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.chat.ui.compose.LandingPageServices$Model;
import com.lannotix.chat.ui.compose.LandingPageServicesKt;
import com.lannotix.phoenix.adapters.PermissionData;
import com.lannotix.phoenix.models.OrderCardData;
import com.lannotix.phoenix.models.OrderData;
import com.lannotix.phoenix.models.TileCardData;
import com.lannotix.phoenix.models.TilesModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose callback shared by many composables; the variant picks the target and how the stored arguments are cast.
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Fixed at construction: the general constructor takes it as a parameter, and each of the
     * three typed constructors hard-codes it.
     */
    public final int variant;

    /**
     * For variants 0 to 11, 13, 14, 16 to 18 and 22 to 25 this is the view's Companion instance;
     * in the other variants it holds the model or the first data argument.
     */
    public final Object first;

    /**
     * Usually a Modifier; variants 12, 15 and 28 store a Function1 here, and variant 27 stores a
     * String.
     */
    public final Object second;

    /**
     * Holds the model for the Companion-based variants; the other variants store a Function0,
     * Function1, MutableState, Style, Float or String here.
     */
    public final Object third;

    /**
     * Serves as the Compose changed mask for most variants; in variant 27 it is passed instead as
     * an ordinary int argument to MessageDisplayTransferPoints.
     */
    public final int changedFlags;

    /**
     * Forwarded unchanged as the defaults mask, except in variant 27, where it is the value turned
     * into the changed mask.
     */
    public final int defaultFlags;

    /**
     * Parameter order is changedFlags, first, defaultFlags, second, variant, third, which differs
     * from the field order. Both masks and the variant are ints, so mixing them up still compiles
     * but misroutes the call or breaks the casts in invoke. Variants 0 to 25 and 28 can only be
     * built through this constructor.
     */
    public ComposableDispatchLambda(int changedFlags, Object first, int defaultFlags, Object second, int variant, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 29, so invoke reaches the default branch and calls PastOrderCardView; second
     * takes the Modifier and third the Function1.
     */
    public ComposableDispatchLambda(Modifier second, PastOrderCardView$Model first, Function1 third, int changedFlags, int defaultFlags) {
        this.variant = 29;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 26 for GlideGifImage: first and third are the two strings, in that order, and
     * second is the Modifier.
     */
    public ComposableDispatchLambda(String first, String third, Modifier second, int changedFlags, int defaultFlags) {
        this.variant = 26;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes variant 27; the int between the two strings becomes changedFlags and the last int
     * becomes defaultFlags, which matches how case 27 uses them.
     */
    public ComposableDispatchLambda(Map first, String second, int changedFlags, String third, int defaultFlags) {
        this.variant = 27;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.third = third;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Snapshot of the fields used by the casts below; cases 26, 28 and 29 build their changed
        // mask from the local copy, which equals the final field.
        int changed = this.changedFlags;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        int variant = this.variant;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // The caller's int is passed as the helper's last argument, after the Composer,
                // and the stored masks are left untouched.
                int intValue = ((Integer) p2).intValue();
                // Cases 0 to 11, 13, 14, 16 to 18 and 22 to 25 share this shape: Companion,
                // Modifier, model, both masks, Composer, int. Only the class and the model cast
                // differ.
                HeroBannerView.Companion companion = (HeroBannerView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return HeroBannerView.Companion.composeAgain(companion, (Modifier) second, (HeroBannerView.Model) third, flags, defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ItemListView.Companion companion = (ItemListView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return ItemListView.Companion.delegateComposeLambda2(companion, (Modifier) second, (ItemListView.Model) third, flags, defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                MembershipCardView.Companion companion = (MembershipCardView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return MembershipCardView.Companion.recompose(companion, (Modifier) second, (MembershipCardView.Model) third, flags, defaults, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                OrderEcommerceCardView.Companion companion = (OrderEcommerceCardView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                // Variants 3 and 5 both use OrderCardData and variants 4 and 6 both use OrderData,
                // so the same model type reaches either the ecommerce view or the flight view
                // depending on the variant.
                return OrderEcommerceCardView.Companion.composeRecomposeScope(companion, (Modifier) second, (OrderCardData) third, flags, defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                OrderEcommerceView.Companion companion = (OrderEcommerceView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return OrderEcommerceView.Companion.recompose(companion, (Modifier) second, (OrderData) third, flags, defaults, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                OrderFlightCardView.Companion companion = (OrderFlightCardView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return OrderFlightCardView.Companion.composeInvoke(companion, (Modifier) second, (OrderCardData) third, flags, defaults, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                OrderFlightView.Companion companion = (OrderFlightView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return OrderFlightView.Companion.recompose(companion, (Modifier) second, (OrderData) third, flags, defaults, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                PermissionView.Companion companion = (PermissionView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return PermissionView.Companion.invokeCompose(companion, (Modifier) second, (PermissionData) third, flags, defaults, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ProductCardView.Companion companion = (ProductCardView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return ProductCardView.Companion.composeWithScope(companion, (Modifier) second, (ProductCardItem) third, flags, defaults, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ProductRideCardView.Companion companion = (ProductRideCardView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return ProductRideCardView.Companion.updateCompose(companion, (Modifier) second, (ProductRide) third, flags, defaults, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                RecipientChatBubbleView.Companion companion = (RecipientChatBubbleView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                // Variants 10 and 14 both cast third to ChatBubbleModel and differ only in which
                // bubble companion is called.
                return RecipientChatBubbleView.Companion.recompose(companion, (Modifier) second, (ChatBubbleModel) third, flags, defaults, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                SearchBookingView.Companion companion = (SearchBookingView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return SearchBookingView.Companion.composeWrapper(companion, (Modifier) second, (SearchBookingView.Model) third, flags, defaults, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                // Breaks the common shape: the model sits in first and the two callbacks in second
                // and third, and no Modifier is passed.
                return SegmentedProgressBarGroupViewKt.renderSegmentedProgressBarGroupView((SegmentedProgressBarGroupView.Model) first, (Function1) second, (Function0) third, flags, defaults, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                SelectionView.Companion companion = (SelectionView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return SelectionView.Companion.invokeCompose(companion, (Modifier) second, (SelectionView.Model) third, flags, defaults, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                SenderChatBubbleView.Companion companion = (SenderChatBubbleView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return SenderChatBubbleView.Companion.recomposeEntry(companion, (Modifier) second, (ChatBubbleModel) third, flags, defaults, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                // Uses the same slot layout as variant 28 (model, Function1, MutableState), but
                // goes through a helper that receives both masks and the caller's int.
                return ServicesGroupViewKt.updateServicesGroupView((ServicesGroupView.Model) first, (Function1) second, (MutableState) third, flags, defaults, composer, intValue);
            }
            case 16: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ShortcutView.Companion companion = (ShortcutView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return ShortcutView.Companion.invokeCompose(companion, (Modifier) second, (ShortcutData) third, flags, defaults, composer, intValue);
            }
            case 17: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                StepView.Companion companion = (StepView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return StepView.Companion.invokeCompose(companion, (Modifier) second, (StepView.Model) third, flags, defaults, composer, intValue);
            }
            case 18: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                SubscriptionView.Companion companion = (SubscriptionView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return SubscriptionView.Companion.composeBridge(companion, (Modifier) second, (SubscriptionView.Model) third, flags, defaults, composer, intValue);
            }
            case 19: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                // Variants 19 to 21 put the SummaryCardView data in first and the Modifier in
                // second; third is a Style, a Function1 or a Float respectively.
                return SummaryCardViewKt.summaryDetailView((SummaryCardView.Detail) first, (Modifier) second, (SummaryCardView.Style) third, flags, defaults, composer, intValue);
            }
            case 20: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return SummaryCardViewKt.summaryCard((SummaryCardView.Model) first, (Modifier) second, (Function1) third, flags, defaults, composer, intValue);
            }
            case 21: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return SummaryCardViewKt.compactCardView((SummaryCardView.Model) first, (Modifier) second, (Float) third, flags, defaults, composer, intValue);
            }
            case 22: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                TileCardView.Companion companion = (TileCardView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return TileCardView.Companion.invokeCompose(companion, (Modifier) second, (TileCardData) third, flags, defaults, composer, intValue);
            }
            case 23: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                TileView.Companion companion = (TileView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return TileView.Companion.invokeComposeLambda2(companion, (Modifier) second, (TilesModel) third, flags, defaults, composer, intValue);
            }
            case 24: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                UserProfileView.Companion companion = (UserProfileView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return UserProfileView.Companion.composeAction(companion, (Modifier) second, (UserProfileView.Model) third, flags, defaults, composer, intValue);
            }
            case 25: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                WalletInfoVerificationView.Companion companion = (WalletInfoVerificationView.Companion) first;
                int flags = this.changedFlags;
                int defaults = this.defaultFlags;
                return WalletInfoVerificationView.Companion.composeWithArgs(companion, (Modifier) second, (WalletVerificationData) third, flags, defaults, composer, intValue);
            }
            case 26: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Reading the cache makes sure ChatMediaMessageKt is initialised before the image is composed.
                LruCache thumbnailCache = ChatMediaMessageKt.thumbnailCache;
                // Setting bit 0 marks the call as forced in Compose's changed-flag encoding; for
                // example, a stored mask of 6 becomes 7 before updateChangedFlags converts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) second;
                // The defaults mask is passed as stored, after the updated changed mask.
                ChatMediaMessageKt.GlideGifImage((String) first, (String) third, modifier, composer, updateChangedFlags, this.defaultFlags);
                // Returns Unit because the composable is called directly, unlike variants 0 to 25,
                // which return their helper's result.
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the forced bit is set on defaultFlags rather than changedFlags; for
                // example, a stored defaultFlags of 0 gives a mask built from 1, while
                // changedFlags travels as the third argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                // The callee takes no separate defaults mask, so the composer and the updated mask
                // end the argument list.
                ChatRoomConversationsKt.MessageDisplayTransferPoints((Map) first, (String) second, this.changedFlags, (String) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same forced-bit step as variant 26; the result is passed after the composer,
                // followed by defaultFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // first must be a LandingPageServices$Model, second the Function1 and third the
                // MutableState; this variant has no typed constructor.
                LandingPageServicesKt.LandingPageServicesView((LandingPageServices$Model) first, (Function1) second, (MutableState) third, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached for variant 29 and for any other value outside 0 to 28, so every such value
            // casts the slots as PastOrderCardView expects.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = (Modifier) second;
                // The order differs from the slots: the Modifier from second goes first, and the
                // model from first goes second.
                PastOrderCardViewKt.PastOrderCardView(modifier, (PastOrderCardView$Model) first, (Function1) third, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
