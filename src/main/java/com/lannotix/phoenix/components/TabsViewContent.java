/*
 * Captures one TabRow call, including the companion object it is invoked on, so the runtime can
 * rerun it with a fresh composer. invoke casts the force argument to Number and then calls TabRow
 * on the captured companion with the stored tab list, colors, sizes and slot lambdas. changed gets
 * bit 0 set, and both changed words pass through updateChangedFlags. defaults is forwarded as
 * stored.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart callback for the tabs composable; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class TabsViewContent implements Function2 {
    public final int variant;
    /**
     * Kept as Object and cast to TabsView.Companion inside invoke. TabRow is an instance method,
     * so the rerun needs this receiver captured along with the arguments.
     */
    public final Object companion;
    public final Modifier modifier;
    public final Float indicatorOffset;
    public final int selectedIndex;
    public final List tabs;
    public final int tabMode;
    public final long selectedColor;
    public final long unselectedColor;
    public final float indicatorHeight;
    public final boolean scrollable;
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Stores the companion first and variant last. The tab list and the lambdas are kept by
     * reference, so changes the caller makes to the list are seen on a rerun.
     */
    public TabsViewContent(Object companion, Modifier modifier, Float indicatorOffset, int selectedIndex, List tabs, int tabMode, long selectedColor, long unselectedColor, float indicatorHeight, boolean scrollable, Function3 indicator, Function2 divider, Function2 tabContent, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.companion = companion;
        this.modifier = modifier;
        this.indicatorOffset = indicatorOffset;
        this.selectedIndex = selectedIndex;
        this.tabs = tabs;
        this.tabMode = tabMode;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.indicatorHeight = indicatorHeight;
        this.scrollable = scrollable;
        this.indicator = indicator;
        this.divider = divider;
        this.tabContent = tabContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        ((Number) forceArg).intValue();
        switch (this.variant) {
            case 0:
                ((TabsView.Companion) this.companion).TabRow(this.modifier, this.indicatorOffset, this.selectedIndex, this.tabs, this.tabMode, this.selectedColor, this.unselectedColor, this.indicatorHeight, this.scrollable, this.indicator, this.divider, this.tabContent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            // Any non-zero variant takes this branch, which passes the same arguments in the same
            // order as variant 0.
            default:
                ((com.lannotix.phoenix.components.TabsView.Companion) this.companion).TabRow(this.modifier, this.indicatorOffset, this.selectedIndex, this.tabs, this.tabMode, this.selectedColor, this.unselectedColor, this.indicatorHeight, this.scrollable, this.indicator, this.divider, this.tabContent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
