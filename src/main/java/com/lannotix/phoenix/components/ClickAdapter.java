/*
 * Maps an int code to one of thirty target functions spread over the components, ui.base and
 * ui.components packages. Each target takes the stored int, the Composer and the int from the
 * caller. The constructor stores both ints and invoke does the dispatch with a single switch, so
 * one class serves every target and keeps no other state.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;

import com.lannotix.phoenix.ui.base.GridOverlayKt;
import com.lannotix.phoenix.ui.base.WheelPickerKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda that forwards {@code value} to the composable chosen by {@code kind}.
 */
public final class ClickAdapter implements Function2 {
  public final int kind;
  public final int value;

  /**
   * Argument order is (value, kind), the reverse of the field order. For example, new
   * ClickAdapter(5, 3) stores value 5 and routes to SkeletonLoaderViewKt.b.
   */
  public ClickAdapter(int v, int kind) {
    this.value = v;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object intVal) {
    Composer c = (Composer) composer;
    // The caller's int must be a non-null Integer; it is passed on as each target's third
    // argument.
    int v = (Integer) intVal;
    switch (kind) {
      case 0:
        return ProductTileViewKt.c(value, c, v);
      case 1:
        return RadioButtonViewKt.f(value, c, v);
      case 2:
        return SegmentedProgressBarViewKt.a(value, c, v);
      case 3:
        return SkeletonLoaderViewKt.b(value, c, v);
      case 4:
        return SliderViewKt.n(value, c, v);
      case 5:
        return SnackbarViewKt.b(value, c, v);
      case 6:
        return SpinnerLoaderViewKt.c(value, c, v);
      case 7:
        return StickyBottomBarViewKt.b(value, c, v);
      case 8:
        return TabsViewKt.b(value, c, v);
      case 9:
        return TextFieldViewKt.B(value, c, v);
      case 10:
        return ToggleViewKt.c(value, c, v);
      case 11:
        return GridOverlayKt.c(value, c, v);
      case 12:
        return WheelPickerKt.e(value, c, v);
      case 13:
        return com.lannotix.phoenix.ui.components.AvatarGroupViewKt.b(value, c, v);
      case 14:
        return com.lannotix.phoenix.ui.components.AvatarViewKt.e(value, c, v);
      case 15:
        return com.lannotix.phoenix.ui.components.BadgeViewKt.c(value, c, v);
      case 16:
        return com.lannotix.phoenix.ui.components.BottomSheetViewKt.h(value, c, v);
      case 17:
        return com.lannotix.phoenix.ui.components.ButtonViewKt.q(value, c, v);
      case 18:
        return com.lannotix.phoenix.ui.components.CheckboxGroupViewKt.a(value, c, v);
      case 19:
        return com.lannotix.phoenix.ui.components.CheckboxViewKt.e(value, c, v);
      case 20:
        return com.lannotix.phoenix.ui.components.ChipGroupViewKt.e(value, c, v);
      case 21:
        return com.lannotix.phoenix.ui.components.ChipViewKt.c(value, c, v);
      case 22:
        return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.b(value, c, v);
      case 23:
        return com.lannotix.phoenix.ui.components.DividerViewKt.a(value, c, v);
      case 24:
        return com.lannotix.phoenix.ui.components.FloatingButtonViewKt.a(value, c, v);
      case 25:
        return com.lannotix.phoenix.ui.components.IconViewKt.g(value, c, v);
      case 26:
        return com.lannotix.phoenix.ui.components.ImageIndicatorViewKt.a(value, c, v);
      case 27:
        return com.lannotix.phoenix.ui.components.ImageViewKt.d(value, c, v);
      case 28:
        return com.lannotix.phoenix.ui.components.InputStepperViewKt.g(value, c, v);
      // Code 29, anything above it and every negative code land here, so an unknown kind calls
      // LabelGroupViewKt.a instead of failing. A new target therefore needs its own case ahead of
      // this default.
      default:
        return com.lannotix.phoenix.ui.components.LabelGroupViewKt.a(value, c, v);
    }
  }
}
