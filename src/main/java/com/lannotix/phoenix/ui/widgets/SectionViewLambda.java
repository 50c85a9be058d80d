package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;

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
        // classId 0 recomposes sectionContent, and every other id goes to previewContent in
        // com.lannotix.phoenix.widgets with the same arguments.
        switch (i) {
            case 0:
                return SectionViewKt.sectionContent(str, this.$expanded, this.$content, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.lannotix.phoenix.widgets.SectionViewKt.previewContent(str, this.$expanded, this.$content, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
