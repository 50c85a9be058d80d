/*
 * Restarts a SearchMessagesView placeholder for the Compose runtime: mode 0 shows the loading
 * state and any other mode the empty state, each receiving the stored flags with their lowest bit
 * set.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.SearchMessagesView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchMessagesContent implements Function2 {
    public final SearchMessagesView view;
    public final int mode;
    public final int flags;

    public SearchMessagesContent(SearchMessagesView view, int flags, int mode) {
        this.mode = mode;
        this.view = view;
        this.flags = flags;
    }

    public Unit invoke(Object composerArg, Object changedArg) {
        SearchMessagesView view = this.view;
        int flags = this.flags;
        Composer composer = (Composer) composerArg;
        int mode = this.mode;
        ((Integer) changedArg).intValue();
        // The unboxing above throws NullPointerException on a null argument, and the view receives
        // the stored flags instead. With stored flags 2, either branch passes
        // updateChangedFlags(3).
        switch (mode) {
            case 0: {
                flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                view.ShowLoadingState(composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                view.ShowEmptyState(composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
