/*
 * Stores the stroke width, two angles and two colors of a linear progress indicator and replays
 * them as a one-argument function over a DrawScope. invoke casts its argument to DrawScope and
 * hands the stored values plus that scope to one of two canvas drawing functions chosen by
 * variant, returning whatever that function returns.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class LinearLoaderDrawLambda implements Function1 {
   // Selects which LinearLoaderView implementation is invoked.
   public final int variant;
   public final float strokeWidth;
   public final int startAngle;
   public final int sweepAngle;
   public final long startColor;
   public final long endColor;

   public LinearLoaderDrawLambda(float strokeWidth, int startAngle, int sweepAngle, long startColor, long endColor, int variant) {
      super();
      this.variant = variant;
      this.strokeWidth = strokeWidth;
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
      this.startColor = startColor;
      this.endColor = endColor;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      // A non-DrawScope argument throws ClassCastException here, before anything is drawn.
      DrawScope scope = (DrawScope) scopeArg;
      // Variant 0 draws with this package's LinearLoaderView. Any other value uses the one in
      // com.lannotix.phoenix.ui.components.
      switch (this.variant) {
         case 0:
            return LinearLoaderViewKt.invokeLinearProgressIndicatorCanvasLambda(this.strokeWidth, this.startAngle, this.sweepAngle, this.startColor, this.endColor, scope);
         default:
            return com.lannotix.phoenix.ui.components.LinearLoaderViewKt.invokeLinearProgressIndicatorCanvasLambda(this.strokeWidth, this.startAngle, this.sweepAngle, this.startColor, this.endColor, scope);
      }
   }
}
