/*
 * Holds four captured objects and a selector; when invoked with one argument, it casts the
 * captured objects and the argument to the types the selected target expects and then delegates.
 * The same four slots carry different things per selector: states and a ToggleableState for
 * checkbox drawing; a date model, a callback, a list and a state for date snapping; several field
 * states and callbacks for e-mail and mobile text input; and a swipe state for the toggle's
 * disposable effect. The casts in each branch, not the field names, define what the constructor
 * must receive.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentCardHorizontalViewUpdater implements Function1 {
    public final int classId;
    /**
     * Slot one holds a State for drawing, the date model, an e-mail MutableState, a chip List or a
     * Function1, depending on the selector; for selector 5 and above it is passed through uncast.
     */
    public final Object selectedItems;
    public final Object indexSupplier;
    public final Object isClearSupplier;
    public final Object itemList;

    /**
     * The selector is the last constructor parameter, and the four captured objects come first in
     * slot order; a mismatch between selector and slot types surfaces only as a ClassCastException
     * at invoke time.
     */
    public ContentCardHorizontalViewUpdater(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.selectedItems = obj;
        this.indexSupplier = obj2;
        this.isClearSupplier = obj3;
        this.itemList = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on the branch: DrawScope, SnappedDate, TextFieldValue,
        // LazyListScope or DisposableEffectScope.
        switch (this.classId) {
            case 0:
                return CheckboxViewKt.drawCheckbox(
                    (State) this.selectedItems,
                    (State) this.indexSupplier,
                    (State) this.isClearSupplier,
                    (ToggleableState) this.itemList,
                    (DrawScope) obj
                );
            case 1:
                DateTimeFieldView.SnappedDate snappedDate = (DateTimeFieldView.SnappedDate) obj;
                return DateTimeFieldViewKt.handleDatePickerSnap(
                    (DateTimeFieldView.DateTimeModel) this.selectedItems,
                    (Function1) this.indexSupplier,
                    (List) this.isClearSupplier,
                    (MutableState) this.itemList,
                    snappedDate
                );
            case 2:
                TextFieldValue fieldValue = (TextFieldValue) obj;
                return TextFieldViewKt.onEmailValueChange(
                    (MutableState) this.selectedItems,
                    (Function1) this.indexSupplier,
                    (MutableState) this.isClearSupplier,
                    (MutableState) this.itemList,
                    fieldValue
                );
            case 3:
                return TextFieldViewKt.addEmailChips(
                    (List) this.selectedItems,
                    (MutableState) this.indexSupplier,
                    (SoftwareKeyboardController) this.isClearSupplier,
                    (MutableState) this.itemList,
                    (LazyListScope) obj
                );
            case 4:
                TextFieldValue fieldValue2 = (TextFieldValue) obj;
                return TextFieldViewKt.onMobileFieldValueChanged(
                    (Function1) this.selectedItems,
                    (MutableState) this.indexSupplier,
                    (Function1) this.isClearSupplier,
                    (MutableState) this.itemList,
                    fieldValue2
                );
            // Selectors 5 and up, plus negatives, build the swipe effect; the first slot goes
            // through without a cast, so any object type is accepted there.
            default:
                return ToggleViewKt.createSwipeableEffect(
                    this.selectedItems,
                    (SwipeableState) this.indexSupplier,
                    (Function1) this.isClearSupplier,
                    (MutableState) this.itemList,
                    (DisposableEffectScope) obj
                );
        }
    }
}
