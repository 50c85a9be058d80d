/*
 * Re-runs one of three theme wrapper composables as a two-argument callback that takes a Composer
 * and an Integer, using arguments captured when the instance was built. The classId chosen at
 * construction fixes which target runs. Each call passes the same isDarkTheme, content and
 * defaults, so repeated invocations recompose the same wrapper with unchanged inputs.
 */
package com.lannotix.phoenix.ui.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoenixThemeViewLambda implements Function2 {
    public final int classId;
    public final Function2 content;
    public final int changed;
    public final int defaults;
    public final Boolean isDarkTheme;

    public PhoenixThemeViewLambda(Boolean isDarkTheme, Function2 content, int changed, int defaults, int classId) {
        this.classId = classId;
        this.isDarkTheme = isDarkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 calls the no-client variant and case 1 calls this package's PhoenixThemeView. Any
        // other id, negative ones included, calls the same-named function in the other preview
        // package.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PhoenixThemeViewKt.PhoenixThemeViewNoClient(this.isDarkTheme, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PhoenixThemeViewKt.PhoenixThemeView(this.isDarkTheme, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.lannotix.phoenix.preview.PhoenixThemeViewKt.PhoenixThemeView(this.isDarkTheme, this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
