/*
 * Stateless no-argument callback that returns the result of toggleGridOn on every call.
 */
package com.lannotix.phoenix.ui.preview.app;

import kotlin.jvm.functions.Function0;

public final class PreviewAppNavHostProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PreviewAppNavHostKt.toggleGridOn();
    }
}
