/*
 * Calls one of two composables again, using arguments captured at construction. The first
 * constructor takes a kind and stores Spotlight's arguments; kinds 0 and 1 both call
 * SpotlightKt.Spotlight the same way. The second constructor fixes kind at 2 and reuses the same
 * Object fields for EmergencyContactView's arguments. The meaning of each field therefore depends
 * on which constructor ran, and invoke casts the fields back to the types its branch expects. Both
 * paths rebuild two changed masks from the stored ones and pass flags through unchanged.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.homepage.v3.model.SpotlightUiState;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.TravelInfoPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class SpotlightLambda implements Function2 {
    public final int kind;
    /**
     * The fields are typed Object so one layout serves both constructors. For kind 2, state holds
     * the SsoViewModel, content and onBack hold the two lists, and onCardSelect through onRefresh
     * hold MutableState objects.
     */
    public final Object state;
    public final Object content;
    public final Object onBack;
    public final Object onCardSelect;
    public final Object onCardClick;
    public final Object onRetry;
    /**
     * expandedState and visibleState can keep the MutableState type because both constructors
     * store a MutableState in these two slots.
     */
    public final MutableState expandedState;
    public final MutableState visibleState;
    public final Object onAction;
    public final Object onDismiss;
    public final Object onExpand;
    public final Object onRefresh;
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    /**
     * kind should be 0 or 1 here. Any other value sends these functions to the default branch,
     * where the casts to SsoViewModel, List and MutableState fail with ClassCastException.
     */
    public SpotlightLambda(SpotlightUiState state, Function2 content, Function0 onBack, Function1 onCardSelect, Function1 onCardClick, Function1 onRetry, MutableState expandedState, MutableState visibleState, Function1 onAction, Function1 onDismiss, Function1 onExpand, Function1 onRefresh, int changedFlags, int changedFlags2, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.onBack = onBack;
        this.onCardSelect = onCardSelect;
        this.onCardClick = onCardClick;
        this.onRetry = onRetry;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onExpand = onExpand;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    /**
     * kind is fixed at 2, so invoke takes the default branch. The argument order differs from the
     * field order: expandedState and visibleState come before cardSelectState.
     */
    public SpotlightLambda(SsoViewModel viewModel, List firstList, List secondList, MutableState expandedState, MutableState visibleState, MutableState cardSelectState, MutableState cardClickState, MutableState retryState, MutableState actionState, MutableState dismissState, MutableState expandState, MutableState refreshState, int changedFlags, int changedFlags2, int flags) {
        this.kind = 2;
        this.state = viewModel;
        this.content = firstList;
        this.onBack = secondList;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
        this.onCardSelect = cardSelectState;
        this.onCardClick = cardClickState;
        this.onRetry = retryState;
        this.onAction = actionState;
        this.onDismiss = dismissState;
        this.onExpand = expandState;
        this.onRefresh = refreshState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each field is copied into a local once before the switch, and every branch casts from
        // these locals.
        Object onRefresh = this.onRefresh;
        Object onExpand = this.onExpand;
        Object onDismiss = this.onDismiss;
        Object onAction = this.onAction;
        Object onRetry = this.onRetry;
        Object onCardClick = this.onCardClick;
        Object onCardSelect = this.onCardSelect;
        Object onBack = this.onBack;
        Object content = this.content;
        Object state = this.state;
        int changed2 = this.changedFlags2;
        int changed = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Only the first mask gets bit 0 set, and changed2 enters updateChangedFlags as
                // stored. Example: a changed value of 4 becomes 5, while a changed2 value of 4
                // stays 4.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                SpotlightKt.Spotlight((SpotlightUiState) state, (Function2) content, (Function0) onBack, (Function1) onCardSelect, (Function1) onCardClick, (Function1) onRetry, this.expandedState, this.visibleState, (Function1) onAction, (Function1) onDismiss, (Function1) onExpand, (Function1) onRefresh, composer, changedFlags, changedFlags2, this.flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                SpotlightKt.Spotlight((SpotlightUiState) state, (Function2) content, (Function0) onBack, (Function1) onCardSelect, (Function1) onCardClick, (Function1) onRetry, this.expandedState, this.visibleState, (Function1) onAction, (Function1) onDismiss, (Function1) onExpand, (Function1) onRefresh, composer2, changedFlags3, changedFlags4, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                Regex regex = TravelInfoPageKt.nationalIdPattern;
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // These casts hold only for objects built by the second constructor. Each state
                // sits in the slot with the matching prefix; for example, onCardSelect holds
                // cardSelectState.
                MutableState cardSelectState = (MutableState) onCardSelect;
                MutableState cardClickState = (MutableState) onCardClick;
                MutableState retryState = (MutableState) onRetry;
                MutableState actionState = (MutableState) onAction;
                MutableState dismissState = (MutableState) onDismiss;
                MutableState expandState = (MutableState) onExpand;
                MutableState refreshState = (MutableState) onRefresh;
                // content carries the first list and onBack the second, which is the order
                // EmergencyContactView takes them in.
                List list = (List) content;
                TravelInfoPageKt.EmergencyContactView((SsoViewModel) state, list, (List) onBack, this.expandedState, this.visibleState, cardSelectState, cardClickState, retryState, actionState, dismissState, expandState, refreshState, composer3, changedFlags5, changedFlags6, this.flags);
                return Unit.INSTANCE;
        }
    }
}
