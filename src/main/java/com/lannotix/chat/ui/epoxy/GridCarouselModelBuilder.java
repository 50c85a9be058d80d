/*
 * Chainable setters for a full-width carousel row: a string id, the required list of child models
 * and an optional padding.
 */
package com.lannotix.chat.ui.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface GridCarouselModelBuilder {

  GridCarouselModelBuilder idFromCharSequence(CharSequence id);

  GridCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  GridCarouselModelBuilder padding(Carousel.Padding padding);
}
