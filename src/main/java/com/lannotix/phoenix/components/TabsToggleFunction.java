package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda that {@code kind} routes either to the tabs view or to the toggle view.
 */
public final class TabsToggleFunction implements Function2 {
  public final int kind;

  public TabsToggleFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // kind 0 expects (Integer, TabsView.Model), and any other kind expects two Booleans. A
    // mismatched argument throws ClassCastException.
    if (kind == 0) {
      return TabsViewKt.m((Integer) first, (TabsView.Model) second);
    } else {
      return ToggleViewKt.b((Boolean) first, (Boolean) second);
    }
  }
}
