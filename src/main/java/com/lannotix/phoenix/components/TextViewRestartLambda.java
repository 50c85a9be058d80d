/*
 * Stores the arguments of a product tile call and replays that call when invoked with a Composer
 * and an int. The stored arguments cover layout, styling, title text, an image model and a click
 * callback. The int is unboxed and dropped. The two changed words go through updateChangedFlags,
 * the first with bit 0 set, and defaultFlags goes on as stored. invoke returns Unit.INSTANCE
 * instead of the callee's result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda for the product tile view; {@code version} selects which of the two product tile
 * implementations is invoked.
 */
public final class TextViewRestartLambda implements Function2 {
  public final Modifier modifier;
  /**
   * Held as Enum and cast to ProductTileView.Size for version 0 or to the ui.components Size
   * otherwise, so a value of the other enum throws ClassCastException.
   */
  public final Enum size;
  public final Color backgroundColor;
  public final Shape shape;
  public final String title;
  public final String subtitle;
  public final TextStyle titleStyle;
  public final TextStyle subtitleStyle;
  /**
   * Object for the same reason: it is cast to this package's ImageView.Model or the ui.components
   * one to match version, and null passes both casts.
   */
  public final Object imageModel;
  public final boolean enabled;
  public final Color contentColor;
  /**
   * Forwarded only; invoke never calls onClick itself.
   */
  public final Function0 onClick;
  public final int changedFlags;
  public final int changedFlags2;
  public final int defaultFlags;
  public final int version;

  public TextViewRestartLambda(Modifier modifier, Enum size, Color backgroundColor, Shape shape, String title, String subtitle, TextStyle titleStyle, TextStyle subtitleStyle, Object imageModel, boolean enabled, Color contentColor, Function0 onClick, int changedFlags, int changedFlags2, int defaultFlags, int version) {
    this.modifier = modifier;
    this.size = size;
    this.backgroundColor = backgroundColor;
    this.shape = shape;
    this.title = title;
    this.subtitle = subtitle;
    this.titleStyle = titleStyle;
    this.subtitleStyle = subtitleStyle;
    this.imageModel = imageModel;
    this.enabled = enabled;
    this.contentColor = contentColor;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
    this.version = version;
  }

  @Override
  public final Object invoke(Object composerArg, Object intVal) {
    Composer composer = (Composer) composerArg;
    ((Integer) intVal).intValue();
    // 0 picks this package's ProductTileViewKt.ProductTileView, and anything else picks the ui.components one
    // with the same argument order.
    if (version == 0) {
      // For example, a stored changedFlags of 6 becomes 6 | 1 = 7 before updateChangedFlags, while
      // changedFlags2 is converted without that bit.
      ProductTileViewKt.ProductTileView(modifier, (ProductTileView.Size) size, backgroundColor, shape, title, subtitle, titleStyle, subtitleStyle, (ImageView.Model) imageModel, enabled, contentColor, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), defaultFlags);
      return Unit.INSTANCE;
    } else {
      // Both casts here name ui.components types, so a version other than 0 needs arguments built
      // for that package.
      com.lannotix.phoenix.ui.components.ProductTileViewKt.ProductTileView(modifier, (com.lannotix.phoenix.ui.components.ProductTileView.Size) size, backgroundColor, shape, title, subtitle, titleStyle, subtitleStyle, (com.lannotix.phoenix.ui.components.ImageView.Model) imageModel, enabled, contentColor, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), defaultFlags);
      return Unit.INSTANCE;
    }
  }
}
