/*
 * Restarts one of two FeatureItem composables, each given an icon resource, a title and a
 * description from the final fields. Index 0 selects the sign-up screen version and any other
 * index the upgrade screen version. Both branches set the lowest change bit before
 * updateChangedFlags, so the replayed item is forced to run.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.wallet.v3.BrirazoSignUpScreenKt;
import com.brirazo.libs.ui.screens.UpgradeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeatureItemLambda implements Function2 {
    public final int switchIndex;
    public final int iconRes;
    public final String title;
    public final String description;
    public final int changed;

    /**
     * The constructor order (icon, flags, index, title, description) differs from the field order,
     * so callers must follow this signature.
     */
    public FeatureItemLambda(int iconRes, int changed, int switchIndex, String title, String description) {
        this.switchIndex = switchIndex;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The integer is unboxed only to check its type; the stored flags drive the call instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.switchIndex) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrirazoSignUpScreenKt.FeatureItem(this.iconRes, this.title, this.description, composer,
                        updateChangedFlags);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UpgradeScreenKt.FeatureItem(this.iconRes, this.title, this.description, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
