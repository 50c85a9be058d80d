/*
 * Passes a snapped picker value to one of two index resolvers, together with a captured state
 * holder and field model. Kind 0 expects a SnappedDate argument and any other kind a
 * SnappedDateTime. The argument type must match kind or the cast throws.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class DateSnapLambda implements Function1<Object, Object> {
    public final int kind;
    public final MutableState state;
    public final DateTimeFieldView.DateTimeFieldModel model;

    public DateSnapLambda(MutableState state, DateTimeFieldView.DateTimeFieldModel model, int kind) {
        this.kind = kind;
        this.state = state;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DateTimeFieldView.DateTimeFieldModel model = this.model;
                DateTimeFieldView.SnappedDate snappedDate = (DateTimeFieldView.SnappedDate) obj;
                // The resolver's return value is handed back unchanged as the callback result.
                return DateTimeFieldViewKt.resolveDateIndex(this.state, model, snappedDate);
            }
            default: {
                DateTimeFieldView.DateTimeFieldModel model = this.model;
                DateTimeFieldView.SnappedDateTime snappedDateTime = (DateTimeFieldView.SnappedDateTime) obj;
                return DateTimeFieldViewKt.resolveDateTimeIndex(this.state, model, snappedDateTime);
            }
        }
    }
}
