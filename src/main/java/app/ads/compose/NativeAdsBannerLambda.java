/*
 * Restarts one of two native ad composables on recomposition. invoke casts the composer argument
 * and derives new changed flags from the stored ones. It then passes the captured manager,
 * modifier, banner and defaults to setLargeNativeAds or setSmallNativeAds, depending on variant.
 * The instance only holds values captured at construction, so each restart reuses the same
 * arguments.
 */
package app.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.core.CoreAdsManager;
import com.lannotix.core.model.NativeAdsBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdsBannerLambda implements Function2 {
    // 0 renders the large native ad, anything else the small one
    public final /* synthetic */ int variant;
    public final CoreAdsManager manager;
    public final Modifier modifier;
    public final NativeAdsBanner banner;
    /**
     * Changed flags of the original call; invoke ORs in the lowest bit and then normalizes the
     * result with updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public /* synthetic */ NativeAdsBannerLambda(CoreAdsManager coreAdsManager, Modifier modifier, NativeAdsBanner nativeAdsBanner, int changed, int defaults, int variant) {
        this.variant = variant;
        this.manager = coreAdsManager;
        this.modifier = modifier;
        this.banner = nativeAdsBanner;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is unboxed but not used; only the stored flags reach the
        // ad call.
        switch (this.variant) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.manager.setLargeNativeAds(this.modifier, this.banner, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.manager.setSmallNativeAds(this.modifier, this.banner, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
