/*
 * Turns a wheel selection index into a call on one of four date-time handlers picked by variant,
 * passing along the item lists, the two selected-value states, the time model and the onSelect
 * callback. Two constructors fill the same fields and differ only in parameter order: the first
 * mirrors snapMinute's parameter list, the second selectWheelIndex's. invoke unboxes the index and
 * returns the handler's result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WheelValueListener implements Function1 {
   // Selects which DateTimeFieldView handler is invoked.
   public final int variant;
   public final ArrayList hourItems;
   public final Object timeModel;
   public final ArrayList minuteItems;
   /**
    * Declared as List so the second constructor accepts any List; the snapMinute variants cast it
    * to ArrayList, so another List type fails there when invoke runs.
    */
   public final List dateItems;
   public final MutableState selectedDate;
   /**
    * selectedDate and selectedTime are the same holders on each invoke, so a handler's writes
    * persist between wheel events.
    */
   public final MutableState selectedTime;
   public final Function2 onSelect;

   public WheelValueListener(ArrayList hourItems, Object timeModel, ArrayList minuteItems, ArrayList dateItems, MutableState selectedDate, MutableState selectedTime, Function2 onSelect, int variant) {
      super();
      this.variant = variant;
      this.hourItems = hourItems;
      this.timeModel = timeModel;
      this.minuteItems = minuteItems;
      this.dateItems = dateItems;
      this.selectedDate = selectedDate;
      this.selectedTime = selectedTime;
      this.onSelect = onSelect;
   }

   public WheelValueListener(List dateItems, ArrayList hourItems, ArrayList minuteItems, MutableState selectedDate, MutableState selectedTime, Object timeModel, Function2 onSelect, int variant) {
      super();
      this.variant = variant;
      this.dateItems = dateItems;
      this.hourItems = hourItems;
      this.minuteItems = minuteItems;
      this.selectedDate = selectedDate;
      this.selectedTime = selectedTime;
      this.timeModel = timeModel;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object indexArg) {
      // Unboxing throws on a null index; the value is not range-checked against the item lists
      // here.
      int index = (Integer) indexArg;
      // Variants 0 and 1 need the TimeModel from this package. Variant 2 and any other value need
      // the one from com.lannotix.phoenix.ui.components. A mismatch shows up here, not at
      // construction.
      switch (this.variant) {
         case 0:
            // Variants 0 and 2 share snapMinute's argument order; variant 1 and the default share
            // selectWheelIndex's.
            return DateTimeFieldViewKt.snapMinute(this.hourItems, (DateTimeFieldView.TimeModel) this.timeModel, this.minuteItems, (ArrayList) this.dateItems, this.selectedDate, this.selectedTime, this.onSelect, index);
         case 1:
            return DateTimeFieldViewKt.selectWheelIndex(this.dateItems, this.hourItems, this.minuteItems, this.selectedDate, this.selectedTime, (DateTimeFieldView.TimeModel) this.timeModel, this.onSelect, index);
         case 2:
            return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.snapMinute(this.hourItems, (com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeModel) this.timeModel, this.minuteItems, (ArrayList) this.dateItems, this.selectedDate, this.selectedTime, this.onSelect, index);
         default:
            return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.selectWheelIndex(this.dateItems, this.hourItems, this.minuteItems, this.selectedDate, this.selectedTime, (com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeModel) this.timeModel, this.onSelect, index);
      }
   }
}
