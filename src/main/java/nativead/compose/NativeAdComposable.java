/*
 * Draws a native ad when Compose calls this object with a Composer and an int, choosing the large
 * or small layout on the ad manager from the stored variant. All arguments for that call,
 * including the two flag values, are captured when the object is built and reused unchanged on
 * every invocation.
 */
package nativead.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.CustomAdsManager;
import com.lannotix.core.model.NativeAdsBanner;
import com.lannotix.core.utils.prefrences.IPreferenceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for a native ad; {@code variant} 0 draws the large ad, any other value the small one.
 */
public final class NativeAdComposable implements Function2 {
    public final int variant;
    public final CustomAdsManager manager;
    public final Modifier modifier;
    public final NativeAdsBanner banner;
    public final IPreferenceHelper preferenceHelper;
    /**
     * Passed on to the ad composable only after the lowest bit is set and the result goes through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed through to the ad composable unchanged.
     */
    public final int defaultFlags;

    /**
     * The int arguments arrive in a different order from the fields: changedFlags, then defaultFlags,
     * then variant.
     */
    public NativeAdComposable(CustomAdsManager customAdsManager, Modifier modifier, NativeAdsBanner nativeAdsBanner, IPreferenceHelper iPreferenceHelper, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.manager = customAdsManager;
        this.modifier = modifier;
        this.banner = nativeAdsBanner;
        this.preferenceHelper = iPreferenceHelper;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // The second argument must be an Integer; it is unboxed but its value is not used, and the
        // stored flags are passed instead.
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) (composer);
                ((Integer) (num)).intValue();
                // Setting bit 0 in changedFlags changes only that bit; for example, a stored value
                // of 6 becomes 7 before updateChangedFlags is applied.
                this.manager.LargeNativeAd(this.modifier, this.banner, this.preferenceHelper, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) (composer);
                ((Integer) (num)).intValue();
                this.manager.SmallNativeAd(this.modifier, this.banner, this.preferenceHelper, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
