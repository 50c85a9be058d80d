/*
 * Acts as a lazy initializer chosen by kind. Kinds 0 to 3 each return a new MutableStateFlow
 * seeded with an empty starting value, and any other kind returns a thread-safe object pool. Each
 * invoke builds a fresh instance, so a caller that needs one shared flow must keep the first
 * result.
 */
package app.config2;

import androidx.core.util.Pools;

import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.VerifyOtpState;
import com.facebook.imageutils.BitmapUtil;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlowFactory implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ StateFlowFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kinds 0-3 create the initial state flows, any other kind a bitmap pool
        switch (this.kind) {
            case 0:
                SsoViewModel.Companion companion = SsoViewModel.Companion;
                // The flow starts at null, so collectors must handle a missing value.
                return StateFlowKt.MutableStateFlow(null);
            case 1:
                SsoViewModel.Companion companion2 = SsoViewModel.Companion;
                return StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
            case 2:
                SsoViewModel.Companion companion3 = SsoViewModel.Companion;
                // Every field takes its default.
                return StateFlowKt.MutableStateFlow(new VerifyOtpState());
            case 3:
                SsoViewModel.Companion companion4 = SsoViewModel.Companion;
                // Both sides of the pair start as empty lists.
                return StateFlowKt.MutableStateFlow(new Pair<>(CollectionsKt.emptyList(), CollectionsKt.emptyList()));
            default:
                BitmapUtil bitmapUtil = BitmapUtil.INSTANCE;
                // SynchronizedPool locks acquire and release and keeps at most 12 released
                // objects. A release into a full pool is dropped.
                return new Pools.SynchronizedPool<>(12);
        }
    }
}
