/*
 * Creates one of many widget views from a single stored payload, with the index choosing which
 * view's companion factory is called. In most cases the invoke argument is the Context that the
 * view is built with, and the payload is cast to the model type that factory expects. Two indexes
 * break this pattern: 19 takes an Integer and updates a MutableIntState, and 26 takes a
 * DisposableEffectScope for a countdown timer. The index and payload are fixed at construction, so
 * a given instance always builds the same kind of view.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;

import com.lannotix.phoenix.adapters.PermissionData;
import com.lannotix.phoenix.models.Group;
import com.lannotix.phoenix.models.TileCardData;
import com.lannotix.phoenix.models.TilesModel;
import com.lannotix.phoenix.models.Voucher;
import com.lannotix.phoenix.models.VoucherHeader;

import kotlin.jvm.functions.Function1;

public final class ComposeViewFactory implements Function1 {
    // Selects which view is created from the payload.
    public final int index;
    /**
     * Held as Object so that one class can serve every case. Its real type must match the index,
     * because the cast happens only inside invoke.
     */
    public final Object payload;

    public ComposeViewFactory(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 through 28 are listed explicitly, and any other index, including 29 or a
        // negative value, reaches the voucher view default. A new view therefore needs its own
        // case label, or its index lands on the voucher factory.
        switch (this.index) {
            case 0:
                return ActionButtonView.Companion.createView((ActionButtonView.Model) this.payload, (Context) obj);
            case 1:
                return BoardingPassV2View.Companion.createView((BoardingPassV2View.BoardingPassData) this.payload, (Context) obj);
            case 2:
                return BookingInformationView.Companion.createView((BookingInformationView.Model) this.payload, (Context) obj);
            case 3:
                return CardsCarouselView.Companion.createView((CardsCarouselView.Model) this.payload, (Context) obj);
            case 4:
                return ChatWallpaperView.Companion.createView((ChatWallpaperView.Model) this.payload, (Context) obj);
            case 5:
                return CountryView.Companion.createView((CountryView.Model) this.payload, (Context) obj);
            case 6:
                return EmptyStateView.Companion.createView((EmptyStateView.EmptyStateData) this.payload, (Context) obj);
            case 7:
                return EpisodeView.Companion.createView((EpisodeView.Model) this.payload, (Context) obj);
            case 8:
                return ExpandableTextItemView.Companion.createView((ExpandableListItem) this.payload, (Context) obj);
            case 9:
                return FacesNFCTutorialView.Companion.createView((FacesNFCTutorialView.ScreenTitles) this.payload, (Context) obj);
            case 10:
                return FeatureDiscoveryGroupView.Companion.createView((Group) this.payload, (Context) obj);
            case 11:
                return HeroBannerView.Companion.createView((HeroBannerView.Model) this.payload, (Context) obj);
            case 12:
                return ItemListView.Companion.createItemListView((ItemListView.Model) this.payload, (Context) obj);
            case 13:
                return MembershipCardView.Companion.createView((MembershipCardView.Model) this.payload, (Context) obj);
            case 14:
                return PermissionView.Companion.createPermissionView((PermissionData) this.payload, (Context) obj);
            case 15:
                return ProductCardView.Companion.createView((ProductCardItem) this.payload, (Context) obj);
            case 16:
                return ProductRideCardView.Companion.createView((ProductRide) this.payload, (Context) obj);
            case 17:
                return ProductView.Companion.createProductView((ProductView.ProductDataItem) this.payload, (Context) obj);
            case 18:
                return SearchBookingView.Companion.createView((SearchBookingView.Model) this.payload, (Context) obj);
            case 19:
                // The roles swap here: the invoke argument is the Integer segment value and the
                // payload is the MutableIntState that receives it. Passing a Context at this index
                // fails the cast.
                return SegmentedProgressBarGroupViewKt.setSegment((Integer) obj, (MutableIntState) this.payload);
            case 20:
                return SelectionView.Companion.createView((SelectionView.Model) this.payload, (Context) obj);
            case 21:
                return ShortcutView.Companion.createView((ShortcutData) this.payload, (Context) obj);
            case 22:
                return StepView.Companion.createStepView((StepView.Model) this.payload, (Context) obj);
            case 23:
                return SubscriptionView.Companion.createView((SubscriptionView.Model) this.payload, (Context) obj);
            case 24:
                return TileCardView.Companion.createView((TileCardData) this.payload, (Context) obj);
            case 25:
                return TileView.Companion.createTileView((TilesModel) this.payload, (Context) obj);
            case 26:
                // The payload is a timer object and the argument is a DisposableEffectScope rather
                // than a Context. The result of countDownDisposable is returned unchanged.
                return TimerViewKt.countDownDisposable((TimerViewKt$TimerView$countDownTimer$1$1) this.payload, (DisposableEffectScope) obj);
            case 27:
                return UserProfileView.Companion.createProfileView((UserProfileView.Model) this.payload, (Context) obj);
            case 28:
                return VoucherHeaderView.Companion.createView((VoucherHeader) this.payload, (Context) obj);
            default:
                // Reached by index 29 and by any value not listed above.
                return VoucherView.Companion.createView((Voucher) this.payload, (Context) obj);
        }
    }
}
