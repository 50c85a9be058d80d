/*
 * Adapts a CommunityListingViewModel to a no-argument Kotlin callback. The kind fixed at
 * construction picks one of two actions, and each call returns Unit.INSTANCE.
 */
package app.callbacks6;

import com.lannotix.chat.ui.CommunityListingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Single parameterized callback for the Community Listing handlers (Retry, Clear Search).
 */
public final class CommunityListingActions implements Function0 {
    public final CommunityListingViewModel viewModel;
    public final int kind;

    public static final int RETRY = 0;
    public static final int CLEAR_SEARCH = 1;

    public CommunityListingActions(CommunityListingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than RETRY, including out-of-range values, takes the clear-search path.
        switch (kind) {
            case RETRY:
                // The list state is cleared first, so the fetch starts only after the old state
                // has been reset.
                viewModel.clearCommunityListState();
                viewModel.fetchCommunityList();
                return Unit.INSTANCE;
            case CLEAR_SEARCH:
            default:
                viewModel.updateSearchQuery("");
                return Unit.INSTANCE;
        }
    }
}
