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
    public final int $default;
    public final Boolean $enableAnalytics;
    public final String $category;

    /**
     * The final int is classId. $enableAnalytics is a boxed Boolean that may be null; it is passed
     * through to the target unchanged.
     */
    public SectionViewLambda(String category, Boolean enableAnalytics, Function2 content, int changed, int defaultMask, int classId) {
        this.classId = classId;
        this.$category = category;
        this.$enableAnalytics = enableAnalytics;
        this.$content = content;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        String category = this.$category;
        int changed = this.$changed;
        int defaultMask = this.$default;
        // classId 0 recomposes this package's SectionView, and every other id the one in
        // com.lannotix.phoenix.widgets with the same arguments.
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                SectionViewKt.SectionView(category, this.$enableAnalytics, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
            default:
                com.lannotix.phoenix.widgets.SectionViewKt.SectionView(category, this.$enableAnalytics, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
        }
    }
}
