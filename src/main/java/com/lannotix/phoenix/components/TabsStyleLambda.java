/*
 * Captures the full argument list of a tabs call and replays it when invoked with a Composer and
 * an int. The captured arguments include colors, stroke width, filters, a selection callback and a
 * content slot. invoke discards the int. It derives both changed words from the stored ones
 * through updateChangedFlags, with bit 0 set on the first only, and passes defaultFlags as stored.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda for the tabs view; {@code version} selects which of the two tabs implementations is
 * invoked.
 */
public final class TabsStyleLambda implements Function2 {
  public final List items;
  public final Modifier modifier;
  /**
   * Held as Enum, but both branches of invoke cast it to this package's TabsView.Style. Either
   * version therefore needs that enum or null.
   */
  public final Enum style;
  /**
   * Passed as is; no check against the size of items happens here.
   */
  public final int selectedIndex;
  public final Modifier contentModifier;
  public final Function2 onSelect;
  /**
   * The seven colors are kept as raw long values and reach the callee unchanged.
   */
  public final long backgroundColor;
  public final long selectedColor;
  public final long unselectedColor;
  public final long textColor;
  public final long indicatorColor;
  public final long borderColor;
  public final long disabledColor;
  /**
   * Boxed Float so it can be null, unlike strokeWidth, which is a primitive float.
   */
  public final Float progress;
  public final float strokeWidth;
  public final boolean enabled;
  public final ColorFilter colorFilter;
  public final ColorFilter tintFilter;
  /**
   * Another two-argument function, passed through untouched and not called here.
   */
  public final Function2 content;
  public final int changedFlags;
  public final int changedFlags2;
  public final int defaultFlags;
  public final int version;

  public TabsStyleLambda(List items, Modifier modifier, Enum style, int selectedIndex, Modifier contentModifier, Function2 onSelect, long backgroundColor, long selectedColor, long unselectedColor, long textColor, long indicatorColor, long borderColor, long disabledColor, Float progress, float strokeWidth, boolean enabled, ColorFilter colorFilter, ColorFilter tintFilter, Function2 content, int changedFlags, int changedFlags2, int defaultFlags, int version) {
    this.items = items;
    this.modifier = modifier;
    this.style = style;
    this.selectedIndex = selectedIndex;
    this.contentModifier = contentModifier;
    this.onSelect = onSelect;
    this.backgroundColor = backgroundColor;
    this.selectedColor = selectedColor;
    this.unselectedColor = unselectedColor;
    this.textColor = textColor;
    this.indicatorColor = indicatorColor;
    this.borderColor = borderColor;
    this.disabledColor = disabledColor;
    this.progress = progress;
    this.strokeWidth = strokeWidth;
    this.enabled = enabled;
    this.colorFilter = colorFilter;
    this.tintFilter = tintFilter;
    this.content = content;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
    this.version = version;
  }

  @Override
  public final Object invoke(Object composerArg, Object intVal) {
    // The second argument must be a non-null Integer even though its value is dropped.
    Composer composer = (Composer) composerArg;
    ((Integer) intVal).intValue();
    // 0 uses this package's TabsViewKt.TabsView, and every other version the ui.components one.
    // Both take the same argument list in the same order.
    if (version == 0) {
      // Unlike the icon lambdas, the second changed word also goes through updateChangedFlags, but
      // without bit 0 set. For example, a stored changedFlags of 2 enters as 3 while changedFlags2
      // of 2 enters as 2.
      TabsViewKt.TabsView(items, modifier, (TabsView.Style) style, selectedIndex, contentModifier, onSelect, backgroundColor, selectedColor, unselectedColor, textColor, indicatorColor, borderColor, disabledColor, progress, strokeWidth, enabled, colorFilter, tintFilter, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), defaultFlags);
      return Unit.INSTANCE;
    } else {
      com.lannotix.phoenix.ui.components.TabsViewKt.TabsView(items, modifier, (com.lannotix.phoenix.components.TabsView.Style) style, selectedIndex, contentModifier, onSelect, backgroundColor, selectedColor, unselectedColor, textColor, indicatorColor, borderColor, disabledColor, progress, strokeWidth, enabled, colorFilter, tintFilter, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), defaultFlags);
      return Unit.INSTANCE;
    }
  }
}
