package com.lannotix.chat.ui.resources;

import kotlin.jvm.functions.Function0;

/** Supplies the error state image resource. */
public final class ErrorStateImageProvider implements Function0<Object> {
  @Override
  public final Object invoke() {
    // Touching the drawables holder makes sure it is initialised first.
    CommonMainDrawable0 drawables = CommonMainDrawable0.INSTANCE;
    // Typed as Object to fit Function0<Object>, so callers must cast the result themselves.
    return drawables.getErrorstate_image();
  }
}
