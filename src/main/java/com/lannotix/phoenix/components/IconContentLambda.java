/*
 * Stores the arguments of an icon button call with a badge and click callback, and replays that
 * call when invoked with a Composer and an int. invoke unboxes the int and then ignores it. It
 * sets the low bit of changedFlags and runs the result through updateChangedFlags, while
 * changedFlags2 is passed exactly as stored. After the selected call completes, invoke returns
 * Unit.INSTANCE.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import com.lannotix.phoenix.models.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda for the icon view with a badge; {@code version} selects which of the two icon
 * implementations is invoked.
 */
public final class IconContentLambda implements Function2 {
  public final Icon icon;
  public final float size;
  public final Modifier modifier;
  public final String contentDescription;
  public final ColorFilter colorFilter;
  public final ColorFilter tintFilter;
  /**
   * Typed Object because the two targets expect different BadgeView.Model classes. A null badge
   * passes either cast.
   */
  public final Object badge;
  /**
   * Forwarded to the icon button function; invoke never calls it itself.
   */
  public final Function0 onClick;
  public final int changedFlags;
  public final int changedFlags2;
  public final int version;

  public IconContentLambda(Icon icon, float size, Modifier modifier, String contentDescription, ColorFilter colorFilter, ColorFilter tintFilter, Object badge, Function0 onClick, int changedFlags, int changedFlags2, int version) {
    this.icon = icon;
    this.size = size;
    this.modifier = modifier;
    this.contentDescription = contentDescription;
    this.colorFilter = colorFilter;
    this.tintFilter = tintFilter;
    this.badge = badge;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.version = version;
  }

  @Override
  public final Object invoke(Object composerArg, Object intVal) {
    // The second argument must still be a non-null Integer, because the discarded unboxing below
    // throws on anything else.
    Composer composer = (Composer) composerArg;
    ((Integer) intVal).intValue();
    // 0 calls this package's IconViewKt.IconButtonView, and any other value calls the ui.components one. That
    // one needs the ui.components BadgeView.Model, or the cast throws ClassCastException.
    if (version == 0) {
      // The changed word sent on is rebuilt from the stored field, not from the int argument. For
      // example, a stored changedFlags of 4 becomes 4 | 1 = 5 before updateChangedFlags sees it.
      IconViewKt.IconButtonView(icon, size, modifier, contentDescription, colorFilter, tintFilter, (BadgeView.Model) badge, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
      return Unit.INSTANCE;
    } else {
      com.lannotix.phoenix.ui.components.IconViewKt.IconButtonView(icon, size, modifier, contentDescription, colorFilter, tintFilter, (com.lannotix.phoenix.ui.components.BadgeView.Model) badge, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
      return Unit.INSTANCE;
    }
  }
}
