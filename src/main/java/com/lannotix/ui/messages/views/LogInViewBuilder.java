/*
 * Chained builder for a log-in row, setting only its callback and its id.
 */
package com.lannotix.ui.messages.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface LogInViewBuilder {
  LogInViewBuilder setAction(@NotNull Function0<Unit> action);

  LogInViewBuilder withId(CharSequence id);
}
