/*
 * Applies a system theme setting when called with a Boolean, using the coroutine scope, enabled
 * flag and Theme captured at construction.
 */
package com.lannotix.phoenix.ui.preview.app;

import com.lannotix.phoenix.models.Theme;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class PreviewAppThemeToggle implements Function1 {
    public final boolean enabled;
    public final Theme theme;
    public final CoroutineScope scope;

    public PreviewAppThemeToggle(CoroutineScope coroutineScope, Theme theme, boolean enabled) {
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed, so passing null throws before the handler runs.
        return PreviewAppNavHostKt$PreviewAppNavHost$3$1$2.applySystemThemeSetting(this.scope, this.enabled, this.theme, ((Boolean) obj).booleanValue());
    }
}
