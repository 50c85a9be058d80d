/*
 * Gives a fragment two no-argument callbacks chosen by kind. Kind 0 runs the back-press helper on
 * the fragment, and any other value logs the search-field tap through the fragment's chat
 * analytics.
 */
package chat.ui.callbacks;

import com.lannotix.chat.ui.fragment.CommunityListFragmentV2;
import com.lannotix.core.utils.CoreExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One () -> Unit for several actions of the owning fragment (see [kind]).
public final class CommunityListAction implements Function0 {
    public final int kind;
    public final CommunityListFragmentV2 fragment;

    public CommunityListAction(CommunityListFragmentV2 communityListFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = communityListFragmentV2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CoreExtensionsKt.onBackPressed(this.fragment);
                return Unit.INSTANCE;
            }
            default: {
                // Only records the analytics event; nothing here changes focus or navigation.
                this.fragment.getChatAnalytics().trackEventOnTapOnSearchCommunityField();
                return Unit.INSTANCE;
            }
        }
    }
}
