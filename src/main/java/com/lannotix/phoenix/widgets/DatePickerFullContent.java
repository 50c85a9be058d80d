/*
 * Stores the full set of date picker settings, including an initial month, and replays them into
 * DatePickerViewKt.datePicker each time it is invoked with a Composer and an integer. It differs
 * from DatePickerContent only by the extra initialMonth value, which is passed after the month
 * bounds. Because all sixteen fields are final, every call renders the same configuration.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class DatePickerFullContent implements Function2 {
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
    public final /* synthetic */ int $startMonth;
    public final /* synthetic */ int $endMonth;
    /**
     * Passed after startMonth and endMonth, and nothing here checks that it falls between them.
     */
    public final /* synthetic */ int $initialMonth;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $isSelectionEnabled;
    public final /* synthetic */ boolean $isRangeSelection;

    public DatePickerFullContent(Modifier modifier, CalendarState state, boolean isSelectionEnabled, boolean isRangeSelection, boolean showDayNames, PaddingValues contentPadding, DatePickerView.ContentHeightMode contentHeightMode, float dayCellSize, Function4 dayContent, Function4 dayHeaderContent, Function5 dayFooterContent, Function4 monthHeaderContent, Function5 monthFooterContent, int startMonth, int endMonth, int initialMonth) {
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
        this.$initialMonth = initialMonth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The argument order must follow datePicker's parameters. The three month ints are
        // adjacent and share a type, so swapping startMonth, endMonth or initialMonth compiles but
        // passes the wrong months. The second invoke argument is unboxed and must not be null.
        return DatePickerViewKt.datePicker(this.$modifier, this.$state, this.$isSelectionEnabled, this.$isRangeSelection, this.$showDayNames, this.$contentPadding, this.$contentHeightMode, this.$dayCellSize, this.$dayContent, this.$dayHeaderContent, this.$dayFooterContent, this.$monthHeaderContent, this.$monthFooterContent, this.$startMonth, this.$endMonth, this.$initialMonth, (Composer) obj, ((Integer) obj2).intValue());
    }
}
