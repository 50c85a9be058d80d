/*
 * Eight two-argument callbacks share one Function2 class, and each is bound to the same captured
 * MutableState. The int given at construction picks which static handler invoke forwards to. Cases
 * 0 and 1 take a String and a Boolean for chip selection. Cases 2 to 7 take an Integer tab index
 * and a TabsView.Model. The handler's return value is passed back unchanged.
 */
package com.lannotix.phoenix.ui.components;

import com.lannotix.phoenix.components.TabsView;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

// Chip selection and tab selection callbacks that write into a captured state.
public final class ChipTabsLambda implements Function2 {
    /**
     * Selects the handler in invoke. Any value other than 0 to 6, including negatives, falls
     * through to the style A single-line tab handler.
     */
    public final int caseIndex;
    public final MutableState tabState;

    public ChipTabsLambda(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.tabState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // The second argument is unboxed, so a null Boolean throws NullPointerException
                // before the handler runs. An argument of the wrong type fails its cast with
                // ClassCastException.
                return ChipView.Model.updateSelection(this.tabState, (String) obj, ((Boolean) obj2).booleanValue());
            case 1:
                return ChipViewKt.onChipPreviewSelectedChange(this.tabState, (String) obj, ((Boolean) obj2).booleanValue());
            case 2:
                // The tab cases pass the Integer unboxed as an int, so a null index also throws
                // here.
                return TabsViewKt.onStyleCTabSelected(this.tabState, ((Integer) obj).intValue(), (TabsView.Model) obj2);
            case 3:
                return TabsViewKt.onStyleGTabSelected(this.tabState, ((Integer) obj).intValue(), (TabsView.Model) obj2);
            case 4:
                return TabsViewKt.onStyleDTabSelected(this.tabState, ((Integer) obj).intValue(), (TabsView.Model) obj2);
            case 5:
                return TabsViewKt.onStyleFTabSelected(this.tabState, ((Integer) obj).intValue(), (TabsView.Model) obj2);
            case 6:
                return TabsViewKt.onStyleBSingleLineTabSelected(this.tabState, ((Integer) obj).intValue(), (TabsView.Model) obj2);
            default:
                return TabsViewKt.onStyleASingleLineTabSelected(this.tabState, ((Integer) obj).intValue(), (TabsView.Model) obj2);
        }
    }
}
