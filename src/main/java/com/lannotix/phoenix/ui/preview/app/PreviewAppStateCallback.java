/*
 * Passes each call argument, along with the single captured MutableState, to one of three update
 * handlers chosen by classId.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lannotix.common.models.AALocale;

import kotlin.jvm.functions.Function1;

public final class PreviewAppStateCallback implements Function1 {
    public final int classId;
    public final MutableState state;

    public PreviewAppStateCallback(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        MutableState mutableState = this.state;
        switch (i) {
            // Ids 0 and 1 apply an AALocale to the same state through two different handlers. Any
            // other id expects a TextFieldValue and reports a change of search text.
            case 0:
                return PreviewAppKt$PreviewApp$3$1.applyLocale(mutableState, (AALocale) obj);
            case 1:
                return PreviewAppKt$PreviewApp$4$1$1.applyLocale(mutableState, (AALocale) obj);
            default:
                return PreviewAppKt.onSearchTextChanged(mutableState, (TextFieldValue) obj);
        }
    }
}
