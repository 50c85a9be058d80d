/*
 * Holds every argument of a button call together with its changed and default bit masks, so that
 * invoke can replay the same call later with a Composer and an int. The constructor only stores
 * values, and every field is final, so the replayed call always uses the values given at
 * construction. invoke unboxes the int, then version picks between ButtonViewKt.p in this package
 * and ButtonViewKt.e in ui.components. Either way it passes the stored fields in constructor
 * order, followed by the Composer and that int.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import com.lannotix.phoenix.models.Icon;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda for the button view; {@code version} selects which of the two button implementations is
 * invoked.
 */
public final class ButtonViewParamsUpdater implements Function2 {
  public final String label;
  public final Modifier modifier;
  /**
   * Typed as Enum so one instance can carry either button style enum. invoke casts it to
   * ButtonView.Styles when version is 0 and to the ui.components ButtonView.Style otherwise, so a
   * style of the other enum throws ClassCastException.
   */
  public final Enum style;
  public final boolean enabled;
  public final Shape shape;
  public final ButtonColors colors;
  public final Color contentColor;
  public final ButtonElevation elevation;
  public final BorderStroke border;
  public final PaddingValues contentPadding;
  public final MutableInteractionSource interactionSource;
  public final Icon icon;
  public final String text;
  public final String contentDescription;
  public final ImageVector imageVector;
  public final Boolean checked;
  public final Dp spacing;
  public final String tag;
  public final Map extras;
  public final Function0 onClick;
  /**
   * changedFlags, changedFlags2 and defaultFlags reach the callee exactly as stored; unlike the
   * icon, tabs and product tile lambdas in this package, nothing here sets bit 0 or calls
   * updateChangedFlags.
   */
  public final int changedFlags;
  public final int changedFlags2;
  public final int defaultFlags;
  /**
   * Only 0 is tested, so every other value, negatives included, selects the ui.components
   * implementation.
   */
  public final int version;

  public ButtonViewParamsUpdater(String label, Modifier modifier, Enum style, boolean enabled, Shape shape, ButtonColors colors, Color contentColor, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Icon icon, String text, String contentDescription, ImageVector imageVector, Boolean checked, Dp spacing, String tag, Map extras, Function0 onClick, int changedFlags, int changedFlags2, int defaultFlags, int version) {
    this.label = label;
    this.modifier = modifier;
    this.style = style;
    this.enabled = enabled;
    this.shape = shape;
    this.colors = colors;
    this.contentColor = contentColor;
    this.elevation = elevation;
    this.border = border;
    this.contentPadding = contentPadding;
    this.interactionSource = interactionSource;
    this.icon = icon;
    this.text = text;
    this.contentDescription = contentDescription;
    this.imageVector = imageVector;
    this.checked = checked;
    this.spacing = spacing;
    this.tag = tag;
    this.extras = extras;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
    this.version = version;
  }

  @Override
  public final Object invoke(Object composer, Object intVal) {
    Composer c = (Composer) composer;
    // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer. The
    // value is then forwarded as the callee's last argument rather than discarded.
    int v = (Integer) intVal;
    if (version == 0) {
      // The callee's own result is returned as is, instead of Unit.INSTANCE, so invoke yields
      // whatever p or e returns.
      return ButtonViewKt.p(label, modifier, (ButtonView.Styles) style, enabled, shape, colors, contentColor, elevation, border, contentPadding, interactionSource, icon, text, contentDescription, imageVector, checked, spacing, tag, extras, onClick, changedFlags, changedFlags2, defaultFlags, c, v);
    } else {
      return com.lannotix.phoenix.ui.components.ButtonViewKt.e(label, modifier, (com.lannotix.phoenix.ui.components.ButtonView.Style) style, enabled, shape, colors, contentColor, elevation, border, contentPadding, interactionSource, icon, text, contentDescription, imageVector, checked, spacing, tag, extras, onClick, changedFlags, changedFlags2, defaultFlags, c, v);
    }
  }
}
