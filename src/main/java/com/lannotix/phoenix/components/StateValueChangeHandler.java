/*
 * Turns a one-argument value callback into a call on a shared MutableState. invoke casts the
 * incoming value to the type its target expects, then passes the state and that value on. version
 * picks among twenty targets. Most take a Boolean, while 4 and 14 take a TextFieldValue, 5 takes
 * an image load success state, 10 takes a float range and 13 takes a FocusState.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Single-argument callback that hands {@code state} and the new value to the handler selected by {@code version}.
 */
public final class StateValueChangeHandler implements Function1 {
  public final int version;
  public final MutableState state;

  public StateValueChangeHandler(MutableState state, int version) {
    this.state = state;
    this.version = version;
  }

  @Override
  public final Object invoke(Object obj) {
    if (version == 0) {
      // Unboxing a null or non-Boolean value throws here, before the target runs, so the caller
      // must pass the value type that matches version.
      boolean b = (Boolean) obj;
      return CheckboxViewKt.j(state, b);
    } else if (version == 1) {
      boolean b = (Boolean) obj;
      return CheckboxViewKt.h(state, b);
    } else if (version == 2) {
      boolean b = (Boolean) obj;
      return CheckboxViewKt.g(state, b);
    } else if (version == 3) {
      boolean b = (Boolean) obj;
      return DateTimeFieldViewKt.r(state, b);
    } else if (version == 4) {
      TextFieldValue t = (TextFieldValue) obj;
      return IconViewKt.e(state, t);
    } else if (version == 5) {
      // Only the Success state is accepted; any other AsyncImagePainter.State subtype throws
      // ClassCastException.
      AsyncImagePainter.State.Success p = (AsyncImagePainter.State.Success) obj;
      return ImageViewKt.c(state, p);
    } else if (version == 6) {
      boolean b = (Boolean) obj;
      return ListViewKt.n(state, b);
    } else if (version == 7) {
      boolean b = (Boolean) obj;
      return ListViewKt.h(state, b);
    } else if (version == 8) {
      boolean b = (Boolean) obj;
      return ListViewKt.d(state, b);
    } else if (version == 9) {
      boolean b = (Boolean) obj;
      return ListViewKt.l(state, b);
    } else if (version == 10) {
      // Cast to the raw ClosedFloatingPointRange, so the element type of the range is not checked
      // here.
      ClosedFloatingPointRange v = (ClosedFloatingPointRange) obj;
      return SliderViewKt.b(state, v);
    } else if (version == 11) {
      boolean b = (Boolean) obj;
      return TextFieldViewKt.D(state, b);
    } else if (version == 12) {
      boolean b = (Boolean) obj;
      return TextFieldViewKt.k(state, b);
    } else if (version == 13) {
      // The FocusState is passed as received, with no check of its fields.
      FocusState f = (FocusState) obj;
      return TextFieldViewKt.o(state, f);
    } else if (version == 14) {
      TextFieldValue t = (TextFieldValue) obj;
      return TextFieldViewKt.C(state, t);
    } else if (version == 15) {
      boolean b = (Boolean) obj;
      return TextFieldViewKt.q(state, b);
    } else if (version == 16) {
      boolean b = (Boolean) obj;
      return ToggleViewKt.i(state, b);
    } else if (version == 17) {
      boolean b = (Boolean) obj;
      return ToggleViewKt.l(state, b);
    } else if (version == 18) {
      boolean b = (Boolean) obj;
      return ToggleViewKt.m(state, b);
    } else {
      boolean b = (Boolean) obj;
      return ToggleViewKt.f(state, b);
    }
  }
}
