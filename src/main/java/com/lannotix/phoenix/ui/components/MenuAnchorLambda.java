/*
 * One Function1 class covers three single-argument callbacks that each use one captured target
 * object. These are menu anchor positioning, a bottom sheet preview's value change and a dropdown
 * index change.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

// Single-argument callbacks: menu anchor positioning, sheet value change and dropdown index change.
public final class MenuAnchorLambda implements Function1 {
    public final int caseIndex;
    /**
     * Case 0 expects an ExposedDropdownMenuScopeHelper, case 1 a BottomSheetView.Model, and any
     * other case a MutableIntState. The cast happens in invoke, so a mismatch surfaces only on the
     * first call.
     */
    public final Object target;

    public MenuAnchorLambda(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return ExposedDropdownMenuScopeHelper$menuAnchor$2.onAnchorPositioned((ExposedDropdownMenuScopeHelper) this.target, (LayoutCoordinates) obj);
            case 1:
                return BottomSheetViewKt.styleBSheetPreviewValueChange((BottomSheetView.Model) this.target, (SheetValue) obj);
            default:
                // Unlike the other cases, the incoming argument comes first and the captured
                // target second. The Integer stays boxed, so a null index is not unboxed here.
                return TextFieldViewKt.onDropdownIndexChange((Integer) obj, (MutableIntState) this.target);
        }
    }
}
