/*
 * Builds the one-argument callbacks for three field behaviours, and the constructor overload, not
 * the caller, chooses the selector. The state-first form sets 0, the LocalDate form sets 1, and
 * the List-first form sets 2. The five captured values are spread over fixed fields whose meaning
 * shifts per selector, and invoke casts the generic scope and state fields back to the types that
 * the constructor stored. Selector 0 reacts to dropdown text changes, 1 to a snapped date index,
 * and 2 emits e-mail chip rows into a lazy list.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

public final class FieldContentBuilder implements Function1 {
    public final int classId;
    public final MutableState mobileFieldValue;
    public final MutableState lastInvokedCallback;
    public final Function1 action;
    /**
     * Holds a List for selectors 0 and 2 and the second LocalDate for selector 1.
     */
    public final Object scope;
    /**
     * Holds a MutableState for selector 0, the first LocalDate for selector 1, and a
     * SoftwareKeyboardController for selector 2.
     */
    public final Object state;

    public FieldContentBuilder(MutableState mutableState, MutableState mutableState2, Function1 function1, List list, MutableState mutableState3) {
        this.classId = 0;
        this.mobileFieldValue = mutableState;
        this.lastInvokedCallback = mutableState2;
        this.action = function1;
        this.scope = list;
        this.state = mutableState3;
    }

    /**
     * The first date is stored in state and the second in scope, and invoke passes state before
     * scope, so the dates reach snapDateIndex in their constructor order.
     */
    public FieldContentBuilder(LocalDate localDate, LocalDate localDate2, MutableState mutableState, MutableState mutableState2, Function1 function1) {
        this.classId = 1;
        this.state = localDate;
        this.scope = localDate2;
        this.mobileFieldValue = mutableState;
        this.lastInvokedCallback = mutableState2;
        this.action = function1;
    }

    public FieldContentBuilder(List list, MutableState mutableState, Function1 function1, SoftwareKeyboardController softwareKeyboardController, MutableState mutableState2) {
        this.classId = 2;
        this.scope = list;
        this.mobileFieldValue = mutableState;
        this.action = function1;
        this.state = softwareKeyboardController;
        this.lastInvokedCallback = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                TextFieldValue selection = (TextFieldValue) obj;
                return TextFieldViewKt$DropdownSelectionFieldView$5.handleValueChange(
                    this.mobileFieldValue,
                    this.lastInvokedCallback,
                    this.action,
                    (List) this.scope,
                    (MutableState) this.state,
                    selection
                );
            case 1:
                // The argument is unboxed as a non-null Integer index; a null throws
                // NullPointerException.
                int snappedIndex = ((Integer) obj).intValue();
                return DateTimeFieldViewKt.snapDateIndex(
                    (LocalDate) this.state,
                    (LocalDate) this.scope,
                    this.mobileFieldValue,
                    this.lastInvokedCallback,
                    this.action,
                    snappedIndex
                );
            default:
                LazyListScope emitItems = (LazyListScope) obj;
                return TextFieldViewKt.populateEmailChipRow(
                    (List) this.scope,
                    this.mobileFieldValue,
                    this.action,
                    (SoftwareKeyboardController) this.state,
                    this.lastInvokedCallback,
                    emitItems
                );
        }
    }
}
