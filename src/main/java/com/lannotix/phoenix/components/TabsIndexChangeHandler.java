/*
 * Bridges a tab callback that receives an index and a tab model to ten TabsViewKt functions, each
 * of which also gets the shared selectedIndex state. Both arguments are cast before the switch, so
 * a wrong argument type throws before any target runs.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function2;

/**
 * Tab callback taking an index and a tab model; {@code version} selects which tabs handler updates
 * {@code selectedIndex}.
 */
public final class TabsIndexChangeHandler implements Function2 {
  public final int version;
  public final MutableIntState selectedIndex;

  /**
   * The constructor takes version first and the state second, the opposite of StateLambda's order.
   */
  public TabsIndexChangeHandler(int version, MutableIntState selectedIndex) {
    this.version = version;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Unboxing throws on null, so the index must always be a real Integer.
    int n = (Integer) first;
    TabsView.Model m = (TabsView.Model) second;
    switch (version) {
      case 0:
        return TabsViewKt.d(selectedIndex, n, m);
      case 1:
        return TabsViewKt.l(selectedIndex, n, m);
      case 2:
        return TabsViewKt.k(selectedIndex, n, m);
      case 3:
        return TabsViewKt.f(selectedIndex, n, m);
      case 4:
        return TabsViewKt.i(selectedIndex, n, m);
      case 5:
        return TabsViewKt.j(selectedIndex, n, m);
      case 6:
        return TabsViewKt.e(selectedIndex, n, m);
      case 7:
        return TabsViewKt.a(selectedIndex, n, m);
      case 8:
        return TabsViewKt.h(selectedIndex, n, m);
      // Version 9 and any value outside 0 to 8 call TabsViewKt.c.
      default:
        return TabsViewKt.c(selectedIndex, n, m);
    }
  }
}
