/*
 * Keeps the arguments of one UserProfileKt.Loader call so it can be re-run with a given composer.
 * The mask passed to invoke is discarded in favour of the captured one.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.ui.UserProfileKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes {@code UserProfileKt.Loader} with the captured arguments.
 */
public final class UserProfileLoader implements Function2 {
    public final boolean showLoader;
    public final int changedFlags;
    public final int flags;

    public UserProfileLoader(boolean showLoader, int changedFlags, int flags) {
        this.showLoader = showLoader;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer c = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Sets bit 0 on the captured mask before updateChangedFlags. The flags field is passed to
        // Loader unchanged.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UserProfileKt.Loader(showLoader, c, updated, flags);
        return Unit.INSTANCE;
    }
}
