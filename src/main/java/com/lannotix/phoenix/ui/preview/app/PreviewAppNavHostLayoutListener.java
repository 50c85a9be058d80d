/*
 * Receives LayoutCoordinates from a layout callback and forwards them to one of three reporters
 * chosen by classId, together with the stored two-argument position callback.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewAppNavHostLayoutListener implements Function1 {
    public final int classId;
    public final Function2 onPositioned;

    public PreviewAppNavHostLayoutListener(int i, Function2 function2) {
        this.classId = i;
        this.onPositioned = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
        Function2 function2 = this.onPositioned;
        switch (i) {
            // Id 0 reports the grid icon, id 1 the dark-mode icon and any other id the locale
            // icon; the same onPositioned callback is passed to each.
            case 0:
                return PreviewAppNavHostKt.reportGridIconPosition(function2, layoutCoordinates);
            case 1:
                return PreviewAppNavHostKt.reportDarkModeIconPosition(function2, layoutCoordinates);
            default:
                return PreviewAppNavHostKt.reportLocaleIconPosition(function2, layoutCoordinates);
        }
    }
}
