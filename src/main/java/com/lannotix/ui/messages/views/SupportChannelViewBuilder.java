/*
 * Chained builder for a support-channel row: each setter returns the builder, so channel, callback
 * and id can be set in one expression.
 */
package com.lannotix.ui.messages.views;

import com.lannotix.model.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface SupportChannelViewBuilder {
  SupportChannelViewBuilder setChannel(@NotNull ChannelModel channel);

  SupportChannelViewBuilder setAction(@NotNull Function0<Unit> action);

  SupportChannelViewBuilder withId(CharSequence id);
}
