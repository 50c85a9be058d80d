/*
 * Holds two captured objects whose types depend on classId and combines them with the single call
 * argument.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.navigation.NavHostController;

import com.lannotix.phoenix.models.Theme;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

public final class PreviewAppSettingsScope implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public PreviewAppSettingsScope(int i, Object obj, Object other) {
        this.classId = i;
        this.first = obj;
        this.second = other;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Id 0 reads first as a CoroutineScope and second as a Theme, then applies dark mode
            // from the Boolean argument, which is unboxed and so must not be null. Any other id
            // reads first as a JsonObject and second as a NavHostController and adds settings
            // items to the LazyListScope argument.
            case 0:
                return PreviewAppNavHostKt$PreviewAppNavHost$3$1$2.applyDarkModeTheme((CoroutineScope) this.first, (Theme) this.second, ((Boolean) obj).booleanValue());
            default:
                return SettingsKt$SettingsPage$3.addSettingsItems((JsonObject) this.first, (NavHostController) this.second, (LazyListScope) obj);
        }
    }
}
