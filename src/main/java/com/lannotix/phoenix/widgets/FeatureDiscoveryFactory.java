/*
 * Creates a feature discovery view from one captured FeatureDiscovery and the Context given at
 * call time, choosing the banner view for index 0 and the header view for any other index.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import com.lannotix.phoenix.models.FeatureDiscovery;

import kotlin.jvm.functions.Function1;

public final class FeatureDiscoveryFactory implements Function1 {
    // Selects which feature discovery view is created.
    public final int index;
    public final FeatureDiscovery discovery;

    public FeatureDiscoveryFactory(FeatureDiscovery discovery, int index) {
        this.index = index;
        this.discovery = discovery;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches receive the same discovery object; only the view class differs.
        switch (this.index) {
            case 0:
                return FeatureDiscoveryBannerView.Companion.createView(this.discovery, (Context) obj);
            default:
                return FeatureDiscoveryHeaderView.Companion.createView(this.discovery, (Context) obj);
        }
    }
}
