/*
 * Wraps a MutableState so that a no-argument callback can act on it. invoke compares version
 * against 0 to 14 in order and hands the state to the matching function. Eight of those targets
 * are in BottomSheetViewKt and four in DateTimeFieldViewKt.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that hands {@code state} to the handler selected by {@code version}.
 */
public final class StateLambda implements Function0 {
  public final int version;
  /**
   * Only passed to the selected function; nothing here reads or writes it.
   */
  public final MutableState state;

  public StateLambda(MutableState state, int version) {
    this.state = state;
    this.version = version;
  }

  @Override
  public final Object invoke() {
    if (version == 0) {
      return IconViewKt$IconViewPreview$2$2.a(state);
    } else if (version == 1) {
      return TextFieldViewKt$DropdownSelectionFieldView$5.b(state);
    } else if (version == 2) {
      return BottomSheetViewKt.f(state);
    } else if (version == 3) {
      return BottomSheetViewKt.c(state);
    } else if (version == 4) {
      return BottomSheetViewKt.a(state);
    } else if (version == 5) {
      return BottomSheetViewKt.j(state);
    } else if (version == 6) {
      return BottomSheetViewKt.k(state);
    } else if (version == 7) {
      return BottomSheetViewKt.g(state);
    } else if (version == 8) {
      return BottomSheetViewKt.i(state);
    } else if (version == 9) {
      return BottomSheetViewKt.d(state);
    } else if (version == 10) {
      return DateTimeFieldViewKt.C(state);
    } else if (version == 11) {
      return DateTimeFieldViewKt.w(state);
    } else if (version == 12) {
      return DateTimeFieldViewKt.x(state);
    } else if (version == 13) {
      return DateTimeFieldViewKt.l(state);
    } else if (version == 14) {
      return ListViewKt.c(state);
    } else {
      return TextFieldViewKt.H(state);
    }
  }
}
