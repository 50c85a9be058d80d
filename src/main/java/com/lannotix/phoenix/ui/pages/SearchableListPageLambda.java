/*
 * Replays a SearchableListPageView call with sixteen captured arguments and three flag words
 * against a Composer supplied at invoke. Kind 0 targets this package's page and any other kind the
 * phoenix.pages one. The two pages take different model classes, so model and contentState are
 * stored as Object and cast in each branch. The first flag word gets its lowest bit set and goes
 * through updateChangedFlags, the second goes through updateChangedFlags unchanged, and the third
 * is passed raw. Both branches return Unit.INSTANCE.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import com.lannotix.phoenix.ui.components.ButtonView;
import com.lannotix.phoenix.ui.widgets.ContentStateView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchableListPageLambda implements Function2 {
    /**
     * Boxed Booleans here and below may be null; the primitives visible and loading cannot.
     */
    public final Boolean enabled;
    public final String label;
    public final List primary;
    public final List secondary;
    /**
     * Untyped so that one field can hold either page's button model; the cast in each branch
     * decides which type is required.
     */
    public final Object model;
    public final Boolean checked;
    public final Boolean selectedOption;
    public final boolean visible;
    public final boolean loading;
    public final Function2 onClick;
    /**
     * Untyped for the same reason as model, holding the content-state model of either page.
     */
    public final Object contentState;
    /**
     * Held by reference, so the page works on the same state holder the caller created.
     */
    public final MutableState stateHolder;
    public final TextStyle style;
    public final long spacing;
    public final Function2 trailing;
    public final Function1 onChange;
    /**
     * For example, a stored 0x12 reaches the page as updateChangedFlags(0x13).
     */
    public final int changedFlags;
    /**
     * Run through updateChangedFlags without setting any bit.
     */
    public final int changedFlags1;
    /**
     * Passed to the page exactly as captured.
     */
    public final int changedFlags2;
    /**
     * 0 selects this package's page; any other value selects the phoenix.pages one.
     */
    public final int kind;

    public SearchableListPageLambda(Boolean enabled, String label, List primary, List secondary, Object model, Boolean checked, Boolean selectedOption, boolean visible, boolean loading, Function2 onClick, Object contentState, MutableState stateHolder, TextStyle style, long spacing, Function2 trailing, Function1 onChange, int changedFlags, int changedFlags1, int changedFlags2, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
        this.model = model;
        this.checked = checked;
        this.selectedOption = selectedOption;
        this.visible = visible;
        this.loading = loading;
        this.onClick = onClick;
        this.contentState = contentState;
        this.stateHolder = stateHolder;
        this.style = style;
        this.spacing = spacing;
        this.trailing = trailing;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                // Kind 0 restarts this package's page with the captured flag words, as the other
                // kind does.
                Composer p0$1 = (Composer) p0;
                ((Integer) p1).intValue();
                SearchableListPageViewKt.SearchableListPageView(
                        this.enabled,
                        this.label,
                        this.primary,
                        this.secondary,
                        (ButtonView.Model) this.model,
                        this.checked,
                        this.selectedOption,
                        this.visible,
                        this.loading,
                        this.onClick,
                        (ContentStateView.Model) this.contentState,
                        this.stateHolder,
                        this.style,
                        this.spacing,
                        this.trailing,
                        this.onChange,
                        p0$1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1),
                        this.changedFlags2
                );
                return Unit.INSTANCE;
            default:
                Composer p0$2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Differs from kind 0 only in the target and the two model casts; the argument
                // order and flag handling are the same.
                com.lannotix.phoenix.pages.SearchableListPageViewKt.SearchableListPageView(
                        this.enabled,
                        this.label,
                        this.primary,
                        this.secondary,
                        (com.lannotix.phoenix.components.ButtonView.ButtonModel) this.model,
                        this.checked,
                        this.selectedOption,
                        this.visible,
                        this.loading,
                        this.onClick,
                        (com.lannotix.phoenix.widgets.ContentStateView.Model) this.contentState,
                        this.stateHolder,
                        this.style,
                        this.spacing,
                        this.trailing,
                        this.onChange,
                        p0$2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1),
                        this.changedFlags2
                );
                return Unit.INSTANCE;
        }
    }
}
