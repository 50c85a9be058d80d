/*
 * Wraps one of two composable calls as a Composer-and-Integer callback, and the constructor's
 * argument order picks which. The (int, String, int) overload sets classId 1 and the (String, int,
 * int) overload sets classId 0.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brirazo.libs.ui.components.OtpViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewAppContent implements Function2 {
    public final int classId;
    public final int value;
    public final String text;
    public final int flags;

    public PreviewAppContent(int value, String str, int flags) {
        this.classId = 1;
        this.value = value;
        this.text = str;
        this.flags = flags;
    }

    public PreviewAppContent(String str, int value, int flags) {
        this.classId = 0;
        this.text = str;
        this.value = value;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        switch (i) {
            // Id 0 forwards the Integer argument unchanged to forwardPreviewApp, together with the
            // captured text, value and flags, and returns that call's result.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int value = this.value;
                return PreviewAppKt.forwardPreviewApp(this.text, value, this.flags, composer, intValue);
            // Any other id ignores the Integer. It sets the low bit of the captured flags, passes
            // them through updateChangedFlags and redraws one character view for value and text.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OtpViewKt.charView(this.value, this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
