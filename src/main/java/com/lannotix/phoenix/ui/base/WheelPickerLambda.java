/*
 * Captures every argument of a wheel picker call and replays it when invoked with a Composer and a
 * changed mask. Id 0 forwards the stored masks, the composer and the changed value to
 * WheelPickerKt.rerunWheelPicker in this package and returns its result. Any other id rebuilds the
 * two change masks and calls the picker in com.lannotix.phoenix.utils, returning Unit. The class
 * holds no state beyond these final fields.
 */
package com.lannotix.phoenix.ui.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WheelPickerLambda implements Function2 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    public final Modifier $modifier;
    public final int $initialSelectedIndex;
    public final List $items;
    public final int $rowCount;
    public final long $size;
    /**
     * Kept as Object because the two branches cast it to different SelectorProperties types: this
     * package's and the one in com.lannotix.phoenix.utils. A value of only one type fails in the
     * other branch.
     */
    public final Object $selectorProperties;
    public final TextStyle $titleStyle;
    public final TextStyle $style;
    public final long $fontColor;
    public final String $titleText;
    /**
     * $selectedState and $onSelect are handed on as the same references to whichever body runs.
     */
    public final MutableState $selectedState;
    public final Function1 $onSelect;
    /**
     * $changed and $changed1 are the two change masks and $default is the defaults mask; only the
     * non-zero-id body adjusts them before use.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Arguments map to fields by position: j becomes $size, j2 becomes $fontColor, and the id that
     * chooses the body comes last.
     */
    public WheelPickerLambda(Modifier modifier,
                              int i,
                              List list,
                              int rowCount,
                              long j,
                              Object selectorProperties,
                              TextStyle textStyle,
                              TextStyle textStyle2,
                              long j2,
                              String str,
                              MutableState selectedState,
                              Function1 function1,
                              int changed,
                              int changed1,
                              int defaults,
                              int id) {
        this.lambdaId = id;
        this.$modifier = modifier;
        this.$initialSelectedIndex = i;
        this.$items = list;
        this.$rowCount = rowCount;
        this.$size = j;
        this.$selectorProperties = selectorProperties;
        this.$titleStyle = textStyle;
        this.$style = textStyle2;
        this.$fontColor = j2;
        this.$titleText = str;
        this.$selectedState = selectedState;
        this.$onSelect = function1;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.lambdaId) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The stored masks go in unmodified, followed by the composer and the unboxed
                // changed value.
                return WheelPickerKt.rerunWheelPicker(this.$modifier, this.$initialSelectedIndex, this.$items, this.$rowCount, this.$size, (SelectorProperties) this.$selectorProperties, this.$titleStyle, this.$style, this.$fontColor, this.$titleText, this.$selectedState, this.$onSelect, this.$changed, this.$changed1, this.$default, composer, changed);
            }
            default: {
                // p2 must be an Integer, but its value is not used in this body.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is set on the first mask before updateChangedFlags. The second mask goes
                // through updateChangedFlags without it, and $default is passed unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                com.lannotix.phoenix.utils.WheelPickerKt.WheelPicker_xux5ua8(this.$modifier, this.$initialSelectedIndex, this.$items, this.$rowCount, this.$size,
                        (com.lannotix.phoenix.utils.SelectorProperties) this.$selectorProperties, this.$titleStyle, this.$style, this.$fontColor, this.$titleText, this.$selectedState, this.$onSelect, composer,
                        updateChangedFlags, updateChangedFlags1, this.$default);
                return Unit.INSTANCE;
            }
        }
    }
}
