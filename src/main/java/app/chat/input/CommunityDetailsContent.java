/*
 * Restarts a CommunityDetailsView error screen for the Compose runtime with the captured context,
 * retry callback and back callback: mode 0 shows the API error, and every other mode shows the
 * no-network screen.
 */
package app.chat.input;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.CommunityDetailsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommunityDetailsContent implements Function2 {

    public final CommunityDetailsView view;
    public final Context context;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onBack;
    public final int flags;
    public final int mode;

    public CommunityDetailsContent(CommunityDetailsView view, Context context, Function0 onRetry, Function0 onBack, int flags, int mode) {
        this.mode = mode;
        this.view = view;
        this.context = context;
        // These casts are unchecked, because Function0 is taken raw, so a callback with another
        // return type is not caught here.
        this.onRetry = (Function0<Unit>) onRetry;
        this.onBack = (Function0<Unit>) onBack;
        this.flags = flags;
    }

    public Unit invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The unboxing above throws NullPointerException on a null argument, and the view receives
        // the stored flags instead. Mode 1 shares the default branch, so it draws the same screen
        // as any unknown mode.
        switch (mode) {
            case 0: {
                int result = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                view.ShowApiError(context, onRetry, onBack, composer, result);
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                int result = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                view.ShowNoNetworkConnection(context, onRetry, onBack, composer, result);
                return Unit.INSTANCE;
            }
        }
    }
}
