package com.ralnevio.documentreader.api.internal.helpers;

import android.animation.AnimatorSet;
import android.widget.ImageView;

/**
 * Takes an ImageView at construction; the class holds no fields or methods.
 */
public final class AnimationHelper$Hologram {

  public AnimationHelper$Hologram(final ImageView holo) {
    new AnimatorSet();
  }
}
