/*
 * Declares the chainable setters for a horizontal carousel row: an id key, the required list of
 * child models, and the padding around them.
 */
package com.lannotix.chat.ui.epoxy;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * A generated EpoxyModelBuilder for creating HorizontalCarousel models.
 */
public interface HorizontalCarouselModelBuilder {

    HorizontalCarouselModelBuilder id(CharSequence key);

    HorizontalCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    HorizontalCarouselModelBuilder padding(Carousel.Padding padding);

}
