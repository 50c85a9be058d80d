/*
 * Carries a modifier, an item list, an orientation and two flag words for a group view. On invoke
 * it passes them, with the Composer and the unboxed int, to one of five group functions. version
 * picks the target through an if chain, and the stored values reach every target unchanged and in
 * the same order.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.base.Orientation;
import com.lannotix.phoenix.widgets.ContentCardGroupViewKt;
import com.lannotix.phoenix.widgets.ContentCardHorizontalGroupViewKt;
import com.lannotix.phoenix.widgets.ProductTileGroupViewKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda shared by the group views; {@code version} selects which group view is invoked.
 */
public final class GroupLambda implements Function2 {
  public final Modifier modifier;
  public final List items;
  public final Orientation orientation;
  public final int changedFlags;
  public final int changedFlags2;
  public final int version;

  public GroupLambda(Modifier modifier, List items, Orientation orientation, int changedFlags, int changedFlags2, int version) {
    this.modifier = modifier;
    this.items = items;
    this.orientation = orientation;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.version = version;
  }

  @Override
  public final Object invoke(Object composer, Object intVal) {
    Composer c = (Composer) composer;
    int v = (Integer) intVal;
    // CheckboxGroupViewKt and LabelGroupViewKt resolve in this package, while the two content card
    // functions and the product tile function come from the widgets package.
    if (version == 0) {
      return CheckboxGroupViewKt.f(modifier, items, orientation, changedFlags, changedFlags2, c, v);
    } else if (version == 1) {
      return LabelGroupViewKt.a(modifier, items, orientation, changedFlags, changedFlags2, c, v);
    } else if (version == 2) {
      return ContentCardGroupViewKt.e(modifier, items, orientation, changedFlags, changedFlags2, c, v);
    } else if (version == 3) {
      return ContentCardHorizontalGroupViewKt.a(modifier, items, orientation, changedFlags, changedFlags2, c, v);
    } else {
      return ProductTileGroupViewKt.w(modifier, items, orientation, changedFlags, changedFlags2, c, v);
    }
  }
}
