/*
 * Re-runs one of four composables as a content lambda that takes a Composer and an Integer. The
 * kind picks both the composable and the type that target is cast to, so a mismatched pair fails
 * with ClassCastException when invoked. Every call passes on the changed mask stored at
 * construction.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.fragment.ChatFragment;
import com.lannotix.phoenix.pages.SearchableListPageView$Model;
import com.lannotix.phoenix.pages.SearchableListPageViewKt;
import com.lannotix.ui.sso.LoginFragment;
import com.brirazo.libs.ui.fragment.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // selects which composable invoke() renders
    public final int kind;
    /**
     * Receiver or model for the composable, and its runtime type must match kind: 0 is
     * SettingsFragment, 1 is ChatFragment, 2 is LoginFragment, and anything else is
     * SearchableListPageView$Model.
     */
    public final Object target;
    public final int changed;

    public ComposeContentLambda(final Object target, final int changed, final int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        final Object target = this.target;
        switch (kind) {
            default:
                SearchableListPageViewKt.SearchableListPageView((SearchableListPageView$Model) target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
            case 1:
                final ChatFragment.Companion companion = ChatFragment.companion;
                ((ChatFragment) target).showPrivateCommunityJoinPicker(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
            case 2:
                final int stability = LoginFragment.stability;
                ((LoginFragment) target).renderOsUpdateDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
            case 0:
                ((SettingsFragment) target).FragmentContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
        }
        return Unit.INSTANCE;
    }
}
