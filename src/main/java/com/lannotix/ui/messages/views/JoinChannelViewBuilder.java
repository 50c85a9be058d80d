/*
 * Chained builder for a join-channel row: each setter returns the builder, so channel, callback
 * and id can be set in one expression.
 */
package com.lannotix.ui.messages.views;

import com.lannotix.model.ChannelModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface JoinChannelViewBuilder {
  JoinChannelViewBuilder setChannel(@NotNull ChannelModel channel);

  JoinChannelViewBuilder setAction(@NotNull Function0<Unit> action);

  JoinChannelViewBuilder withId(CharSequence id);
}
