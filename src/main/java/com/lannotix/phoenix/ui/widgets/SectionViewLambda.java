package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionViewLambda implements Function2 {
    // Selects which section composable this instance recomposes.
    public final int classId;
    public final Function2 $content;
    public final int $changed;
    public final int $changed1;
    public final Boolean $expanded;
    public final String $title;

    /**
     * The final int is classId. $expanded is a boxed Boolean that may be null; it is passed
     * through to the target unchanged.
     */
    public SectionViewLambda(String title, Boolean bool, Function2 function2, int i, int i2, int i3) {
        this.classId = i3;
        this.$title = title;
        this.$expanded = bool;
        this.$content = function2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        String str = this.$title;
        int i2 = this.$changed;
        int i3 = this.$changed1;
        // classId 0 recomposes this package's SectionView, and every other id the one in
        // com.lannotix.phoenix.widgets with the same arguments.
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                SectionViewKt.SectionView(str, this.$expanded, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            default:
                com.lannotix.phoenix.widgets.SectionViewKt.SectionView(str, this.$expanded, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
        }
    }
}
