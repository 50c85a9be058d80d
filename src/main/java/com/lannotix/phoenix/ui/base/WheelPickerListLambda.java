/*
 * Builds the wheel picker's lazy row content. invoke takes the LazyListScope receiver and passes
 * it to WheelPickerKt.buildWheelPickerItems, together with the captured list state, snap layout
 * info, row count, both text styles and both colors. It returns that function's result.
 */
package com.lannotix.phoenix.ui.base;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WheelPickerListLambda implements Function1 {
    public final List $items;
    public final LazyListState $listState;
    public final WheelPicker.LazyListSnapperLayoutInfo $visibleItemsSnapInfo;
    public final int $rowCount;
    public final TextStyle $style;
    public final TextStyle $selectedStyle;
    public final long $fontColor;
    public final long $selectedFontColor;

    /**
     * Parameter order differs from field order: j becomes $fontColor, the list comes seventh, and
     * j2 becomes $selectedFontColor. The two long colors can therefore be swapped without a
     * compile error.
     */
    public WheelPickerListLambda(LazyListState lazyListState,
                                  WheelPicker.LazyListSnapperLayoutInfo lazyListSnapperLayoutInfo,
                                  int rowCount,
                                  TextStyle textStyle,
                                  TextStyle selectedTextStyle,
                                  long j,
                                  List list,
                                  long j2) {
        this.$items = list;
        this.$listState = lazyListState;
        this.$visibleItemsSnapInfo = lazyListSnapperLayoutInfo;
        this.$rowCount = rowCount;
        this.$style = textStyle;
        this.$selectedStyle = selectedTextStyle;
        this.$fontColor = j;
        this.$selectedFontColor = j2;
    }

    @Override
    public final Object invoke(Object p1) {
        // Passing any receiver other than a LazyListScope throws ClassCastException.
        LazyListScope $this$LazyRow = (LazyListScope) p1;
        return WheelPickerKt.buildWheelPickerItems(this.$items, this.$listState, this.$visibleItemsSnapInfo, this.$rowCount, this.$style, this.$selectedStyle, this.$fontColor, this.$selectedFontColor, $this$LazyRow);
    }
}
