/*
 * Routes a two-argument callback to one of four handlers chosen by the classId given at
 * construction; the instance holds no other state.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import com.lannotix.phoenix.ui.preview.DrawerItem;

import kotlin.jvm.functions.Function2;

public final class PreviewAppCallback2 implements Function2 {
    public final int classId;

    public PreviewAppCallback2(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            // Id 0 builds a list item key from an index and a DrawerItem. Ids 1 and 2 report the
            // offset and size of the dark-mode and locale icons, and any other id reports those of
            // the grid icon.
            case 0:
                return PreviewAppKt$Main$3$1.itemKey((Integer) obj, (DrawerItem) obj2);
            case 1:
                return PreviewAppNavHostKt$Preview$1$2.previewDarkModeIconPlaced((Offset) obj, (IntSize) obj2);
            case 2:
                return PreviewAppNavHostKt$Preview$1$2.previewLocaleIconPlaced((Offset) obj, (IntSize) obj2);
            default:
                return PreviewAppNavHostKt$Preview$1$2.previewGridIconPlaced((Offset) obj, (IntSize) obj2);
        }
    }
}
