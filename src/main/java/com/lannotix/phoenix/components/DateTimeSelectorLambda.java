/*
 * Captures every argument of a date-time picker call so it can be run later as a two-argument
 * function taking a Composer and an int. The constructor stores each argument as given. invoke
 * unboxes the int, picks one of two timePicker implementations by variant, and passes the stored
 * values followed by the composer and that int, returning the result unchanged.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DateTimeSelectorLambda implements Function2 {
   // Selects which DateTimeFieldView implementation is invoked.
   public final int variant;
   public final Modifier modifier;
   public final Object timeModel;
   public final Object dateModel;
   public final long contentColor;
   public final Object selectorProperties;
   public final MutableState selectedState;
   public final Function2 content;
   /**
    * changedFlags and defaultFlags are fixed at construction and passed unchanged to timePicker,
    * alongside (not merged with) the changed value that each invoke receives.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * timeModel, dateModel and selectorProperties are all typed Object, so passing them in the
    * wrong order still compiles; variant comes last here but is assigned first.
    */
   public DateTimeSelectorLambda(Modifier modifier, Object timeModel, Object dateModel, long contentColor, Object selectorProperties, MutableState selectedState, Function2 content, int changedFlags, int defaultFlags, int variant) {
      super();
      this.variant = variant;
      this.modifier = modifier;
      this.timeModel = timeModel;
      this.dateModel = dateModel;
      this.contentColor = contentColor;
      this.selectorProperties = selectorProperties;
      this.selectedState = selectedState;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Unboxing throws on a null second argument, so invoke needs a non-null Integer before
      // either picker is reached.
      int changed = (Integer) changedArg;
      // Variant 0 casts to this package's TimeModel, DateTimeFieldModel and SelectorProperties.
      // Any other value casts to the com.lannotix.phoenix.ui.components ones. A mismatch throws
      // ClassCastException here, not in the constructor.
      switch (this.variant) {
         case 0:
            return DateTimeFieldViewKt.timePicker(this.modifier, (DateTimeFieldView.TimeModel) this.timeModel, (DateTimeFieldView.DateTimeFieldModel) this.dateModel, this.contentColor, (DateTimeFieldView.SelectorProperties) this.selectorProperties, this.selectedState, this.content, this.changedFlags, this.defaultFlags, composer, changed);
         default:
            return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.timePicker(this.modifier, (com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeModel) this.timeModel, (com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel) this.dateModel, this.contentColor, (com.lannotix.phoenix.ui.components.DateTimeFieldView.SelectorProperties) this.selectorProperties, this.selectedState, this.content, this.changedFlags, this.defaultFlags, composer, changed);
      }
   }
}
