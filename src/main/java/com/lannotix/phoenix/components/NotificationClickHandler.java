/*
 * Bundles an analytics context, a label and an inner click callback. On invoke it passes all three
 * to one of three handlers chosen by version and returns that handler's result. The inner callback
 * is only forwarded and is never called here.
 */
package com.lannotix.phoenix.components;

import com.lannotix.phoenix.AnalyticsContext;

import kotlin.jvm.functions.Function0;

/**
 * Click callback that forwards the analytics context, label and click action to the handler selected by
 * {@code version}.
 */
public final class NotificationClickHandler implements Function0 {
  public final int version;
  public final AnalyticsContext analyticsContext;
  public final String label;
  public final Function0 onClick;

  public NotificationClickHandler(AnalyticsContext analyticsContext, String label, Function0 onClick, int version) {
    this.analyticsContext = analyticsContext;
    this.label = label;
    this.onClick = onClick;
    this.version = version;
  }

  @Override
  public final Object invoke() {
    if (version == 0) {
      return ProductTileViewKt$ProductTileView$2$1$1.a(analyticsContext, label, onClick);
    } else if (version == 1) {
      return LabelViewKt.n(analyticsContext, label, onClick);
    } else {
      return NotificationViewKt.b(analyticsContext, label, onClick);
    }
  }
}
