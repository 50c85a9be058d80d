/*
 * A two-argument callback with two fixed shapes, selected by constructor overload. The
 * Function1-first form sets selector 0 for selection results and takes a ListView.Model and a
 * Boolean. The MutableState-first form sets selector 1 for tab selection and takes an Integer
 * index and a TabsView.Model. Captured values sit in shared fields and are cast back in each
 * branch before the call.
 */
package com.lannotix.phoenix.ui.components;

import com.lannotix.phoenix.components.TabsView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedPairHandler implements Function2 {
    public final int classId;
    public final MutableState state;
    public final Object model;
    public final Object selectedItems;
    public final Object key;

    /**
     * Fields receive values out of parameter order: the first Function1 goes to model, the first
     * MutableState to state, the second Function1 to selectedItems, and the second MutableState to
     * key.
     */
    public IndexedPairHandler(Function1 function1, MutableState mutableState, Function1 function12, MutableState mutableState2) {
        this.classId = 0;
        this.model = function1;
        this.state = mutableState;
        this.selectedItems = function12;
        this.key = mutableState2;
    }

    /**
     * Here key holds the String and selectedItems the MutableIntState; only this constructor's
     * values fit the selector-1 casts.
     */
    public IndexedPairHandler(MutableState mutableState, SnapshotStateList snapshotStateList, MutableIntState mutableIntState, String str) {
        this.classId = 1;
        this.state = mutableState;
        this.model = snapshotStateList;
        this.selectedItems = mutableIntState;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ListView.Model subModel = (ListView.Model) obj;
                Boolean crossList = (Boolean) obj2;
                return TextFieldViewKt$SelectionFieldView$2$1.onSelectionResult(
                    (Function1) this.model,
                    this.state,
                    (Function1) this.selectedItems,
                    (MutableState) this.key,
                    subModel,
                    crossList
                );
            default:
                // The index is unboxed from a non-null Integer; both arguments follow the four
                // captured values in the order IconViewKt.onTabSelected takes them.
                int index = ((Integer) obj).intValue();
                TabsView.Model item = (TabsView.Model) obj2;
                return IconViewKt.onTabSelected(
                    this.state,
                    (SnapshotStateList) this.model,
                    (MutableIntState) this.selectedItems,
                    (String) this.key,
                    index,
                    item
                );
        }
    }
}
