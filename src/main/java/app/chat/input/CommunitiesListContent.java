/*
 * Restarts one of three CommunitiesListPageView states for the Compose runtime, chosen by mode: 0
 * shows the API error, 1 the vertical skeleton loader, and any other value the no-network screen.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.CommunitiesListPageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommunitiesListContent implements Function2<Composer, Integer, Unit> {

    public final CommunitiesListPageView view;
    public final Function0<Unit> onRetry;
    public final int flagsFirst;
    public final int flagsSecond;
    public final int mode;

    public CommunitiesListContent(CommunitiesListPageView view, Function0<Unit> onRetry, int flags1, int flags2, int mode) {
        this.mode = mode;
        this.view = view;
        this.onRetry = onRetry;
        this.flagsFirst = flags1;
        this.flagsSecond = flags2;
    }

    /**
     * This overload fixes mode at 1, and flags1 becomes the leading int argument of
     * DisplaySkeletonLoaderVertical rather than a change-flag word.
     */
    public CommunitiesListContent(CommunitiesListPageView view, int flags1, Function0<Unit> onRetry, int flags2) {
        this.mode = 1;
        this.view = view;
        this.flagsFirst = flags1;
        this.onRetry = onRetry;
        this.flagsSecond = flags2;
    }

    public Unit invoke(Composer composer, Integer i) {
        int result;
        switch (mode) {
            case 0: {
                result = RecomposeScopeImplKt.updateChangedFlags(flagsFirst | 1);
                view.ShowApiError(onRetry, composer, result, flagsSecond);
                return Unit.INSTANCE;
            }
            case 1: {
                // In mode 1 the roles swap: flagsSecond is the changed word that gets the low bit,
                // and flagsFirst is forwarded first as data. With flagsFirst 3 and flagsSecond 4,
                // the call becomes DisplaySkeletonLoaderVertical(3, onRetry, composer,
                // updateChangedFlags(5)).
                result = RecomposeScopeImplKt.updateChangedFlags(flagsSecond | 1);
                view.DisplaySkeletonLoaderVertical(flagsFirst, onRetry, composer, result);
                return Unit.INSTANCE;
            }
            default: {
                result = RecomposeScopeImplKt.updateChangedFlags(flagsFirst | 1);
                view.ShowNoNetworkConnection(onRetry, composer, result, flagsSecond);
                return Unit.INSTANCE;
            }
        }
    }
}
