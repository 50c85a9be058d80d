/*
 * Captures every argument of a date picker composable so that it can be composed again by calling
 * invoke with a Composer and a change-flag integer. Kind 0 runs the picker in this package and any
 * other kind the one in the ui.components package. Both receive identical argument lists in the
 * same order.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;

/**
 * Recomposes one of the two date pickers, selected by {@code kind}.
 */
public final class DateTimeFieldContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * changed and changed1 are the two change-flag words captured when this object is built. They
     * are passed through as they are, while the integer given to invoke goes in as the last
     * argument.
     */
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final String[] labels;
    public final long selectedTime;
    /**
     * model and selectorProperties are typed as Object because their concrete classes differ
     * between the two packages. Each branch casts to its own package's DateTimeFieldModel and
     * SelectorProperties, so an instance built with one package's types must use the matching
     * kind.
     */
    public final Object model;
    public final LocalDate minDate;
    public final LocalDate maxDate;
    public final LocalDate selectedDate;
    public final Object selectorProperties;
    public final MutableState state;
    public final Function1 onDateSelected;

    public DateTimeFieldContentLambda(Modifier modifier, String[] labels, long selectedTime, Object model, LocalDate minDate, LocalDate maxDate, LocalDate selectedDate, Object selectorProperties, MutableState state, Function1 onDateSelected, int changed, int changed1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.labels = labels;
        this.selectedTime = selectedTime;
        this.model = model;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.selectedDate = selectedDate;
        this.selectorProperties = selectorProperties;
        this.state = state;
        this.onDateSelected = onDateSelected;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                int changed = this.changed;
                int changed1 = this.changed1;
                return DateTimeFieldViewKt.datePicker(this.modifier, this.labels, this.selectedTime, (DateTimeFieldView.DateTimeFieldModel) this.model, this.minDate, this.maxDate, this.selectedDate, (DateTimeFieldView.SelectorProperties) this.selectorProperties, this.state, this.onDateSelected, changed, changed1, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                int changed = this.changed;
                int changed1 = this.changed1;
                return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.datePicker(this.modifier, this.labels, this.selectedTime, (com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel) this.model, this.minDate, this.maxDate, this.selectedDate, (com.lannotix.phoenix.ui.components.DateTimeFieldView.SelectorProperties) this.selectorProperties, this.state, this.onDateSelected, changed, changed1, composer, intValue);
            }
        }
    }
}
