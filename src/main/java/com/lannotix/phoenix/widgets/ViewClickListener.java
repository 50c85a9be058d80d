/*
 * Sends a click to one of six handlers, each given a captured owner, a captured argument and the
 * clicked view. The owner and argument types change with the index: a boarding pass view with a
 * Bitmap or a String URL for barcode retries, a banner listener with a FeatureDiscovery, order
 * card views with OrderCardData for their more menus, and a Function1 with an AvatarView for the
 * voucher header info icon.
 */
package com.lannotix.phoenix.widgets;

import android.graphics.Bitmap;
import android.view.View;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.models.FeatureDiscovery;
import com.lannotix.phoenix.models.OrderCardData;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which click handler is run.
    public final int index;
    /**
     * Both values are untyped so that one listener class fits every case; the casts inside onClick
     * enforce each owner-and-argument pairing.
     */
    public final Object owner;
    public final Object argument;

    public ViewClickListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Cases 0 and 1 share the owner type and differ only in whether the barcode is
                // retried from a Bitmap or from a URL string.
                BoardingPassV2View$loadBarcodeFromBitmap$1$1.retryBarcodeFromBitmap((BoardingPassV2View) this.owner, (Bitmap) this.argument, view);
                return;
            case 1:
                BoardingPassV2View$loadBarcodeFromUrl$1$1.retryBarcodeFromUrl((BoardingPassV2View) this.owner, (String) this.argument, view);
                return;
            case 2:
                FeatureDiscoveryBannerView.handleRedirectionClick((FeatureBannerListener) this.owner, (FeatureDiscovery) this.argument, view);
                return;
            case 3:
                OrderEcommerceCardView.onMoreMenuClick((OrderEcommerceCardView) this.owner, (OrderCardData) this.argument, view);
                return;
            case 4:
                OrderFlightCardView.onMoreMenuClick((OrderFlightCardView) this.owner, (OrderCardData) this.argument, view);
                return;
            default:
                // Reached by any index from 5 up, and by any index below 0.
                VoucherHeaderView.Companion.onInfoIconClick((Function1) this.owner, (AvatarView) this.argument, view);
                return;
        }
    }
}
