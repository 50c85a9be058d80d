package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import com.lannotix.phoenix.models.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda for the icon view; {@code version} selects which of the two icon implementations is
 * invoked.
 */
public final class IconLambda implements Function2 {
  public final Icon icon;
  public final float size;
  public final Modifier modifier;
  public final String contentDescription;
  public final ColorFilter colorFilter;
  public final ColorFilter tintFilter;
  public final int changedFlags;
  public final int changedFlags2;
  public final int version;

  /**
   * Same values as IconContentLambda minus the badge and click callback, with version last.
   */
  public IconLambda(Icon icon, float size, Modifier modifier, String contentDescription, ColorFilter colorFilter, ColorFilter tintFilter, int changedFlags, int changedFlags2, int version) {
    this.icon = icon;
    this.size = size;
    this.modifier = modifier;
    this.contentDescription = contentDescription;
    this.colorFilter = colorFilter;
    this.tintFilter = tintFilter;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.version = version;
  }

  @Override
  public final Object invoke(Object composerArg, Object intVal) {
    Composer composer = (Composer) composerArg;
    ((Integer) intVal).intValue();
    // 0 calls this package's IconViewKt.IconView, and any other value calls the ui.components one.
    // No field is cast, so a wrong version never throws; it just selects the other implementation.
    if (version == 0) {
      IconViewKt.IconView(icon, size, modifier, contentDescription, colorFilter, tintFilter, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
      return Unit.INSTANCE;
    } else {
      com.lannotix.phoenix.ui.components.IconViewKt.IconView(icon, size, modifier, contentDescription, colorFilter, tintFilter, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
      return Unit.INSTANCE;
    }
  }
}
