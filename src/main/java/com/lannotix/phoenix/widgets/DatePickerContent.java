/*
 * Captures every setting of a calendar layout at construction and replays them into
 * DatePickerViewKt.Calendar2 each time it is invoked with a Composer and an integer. All fifteen
 * stored values are final, so each invocation renders with the same modifier, state, selection
 * flags, padding, height mode, cell size, slot content functions and month bounds. Only the
 * composer and the integer change between calls.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class DatePickerContent implements Function2 {
    public final /* synthetic */ DatePickerView.ContentHeightMode $contentHeightMode;
    public final /* synthetic */ PaddingValues $contentPadding;
    public final /* synthetic */ CalendarState $state;
    public final /* synthetic */ boolean $showDayNames;
    public final /* synthetic */ Function4 $dayContent;
    public final /* synthetic */ Function4 $dayHeaderContent;
    public final /* synthetic */ Function5 $dayFooterContent;
    public final /* synthetic */ float $dayCellSize;
    public final /* synthetic */ Function4 $monthHeaderContent;
    public final /* synthetic */ Function5 $monthFooterContent;
    /**
     * The month bounds are passed on as given, with no ordering check between start and end at
     * this point.
     */
    public final /* synthetic */ int $startMonth;
    public final /* synthetic */ int $endMonth;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $isSelectionEnabled;
    public final /* synthetic */ boolean $isRangeSelection;

    public DatePickerContent(Modifier modifier, CalendarState state, boolean isSelectionEnabled, boolean isRangeSelection, boolean showDayNames, PaddingValues contentPadding, DatePickerView.ContentHeightMode contentHeightMode, float dayCellSize, Function4 dayContent, Function4 dayHeaderContent, Function5 dayFooterContent, Function4 monthHeaderContent, Function5 monthFooterContent, int startMonth, int endMonth) {
        this.$modifier = modifier;
        this.$state = state;
        this.$isSelectionEnabled = isSelectionEnabled;
        this.$isRangeSelection = isRangeSelection;
        this.$showDayNames = showDayNames;
        this.$contentPadding = contentPadding;
        this.$contentHeightMode = contentHeightMode;
        this.$dayCellSize = dayCellSize;
        this.$dayContent = dayContent;
        this.$dayHeaderContent = dayHeaderContent;
        this.$dayFooterContent = dayFooterContent;
        this.$monthHeaderContent = monthHeaderContent;
        this.$monthFooterContent = monthFooterContent;
        this.$startMonth = startMonth;
        this.$endMonth = endMonth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, which is
        // unboxed before the call. The argument order must match Calendar2's parameters exactly,
        // because neighbouring parameters share a type: dayContent and dayHeaderContent are both
        // Function4, and startMonth and endMonth are both int, so a swap would still compile.
        return DatePickerViewKt.Calendar2(this.$modifier, this.$state, this.$isSelectionEnabled, this.$isRangeSelection, this.$showDayNames, this.$contentPadding, this.$contentHeightMode, this.$dayCellSize, this.$dayContent, this.$dayHeaderContent, this.$dayFooterContent, this.$monthHeaderContent, this.$monthFooterContent, this.$startMonth, this.$endMonth, (Composer) obj, ((Integer) obj2).intValue());
    }
}
