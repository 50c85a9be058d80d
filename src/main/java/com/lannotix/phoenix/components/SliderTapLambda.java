/*
 * Wraps a SliderState as a one-argument function: variant 0 treats the argument as an Offset for
 * the tap handler, any other value treats it as a Float for updateValue, and either result is
 * returned.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class SliderTapLambda implements Function1 {
   // Selects between the tap handler and the value update.
   public final int variant;
   public final SliderState sliderState;

   public SliderTapLambda(SliderState sliderState, int variant) {
      super();
      this.variant = variant;
      this.sliderState = sliderState;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         case 0:
            return SliderViewKt$sliderTapModifier$1.handleTap(this.sliderState, (Offset) arg);
         default:
            {
               // Unboxing means a null argument throws here.
               float floatValue = (Float) arg;
               return SliderViewKt.updateValue(this.sliderState, floatValue);
            }
      }
   }
}
