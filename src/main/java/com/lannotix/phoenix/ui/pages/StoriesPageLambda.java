/*
 * Two-argument callback that takes a page index and a navigation value and forwards both unchanged
 * to one of two step-navigation helpers chosen by kind. Kind 0 picks the first helper; any other
 * value picks the second.
 */
package com.lannotix.phoenix.ui.pages;

import kotlin.jvm.functions.Function2;

public final class StoriesPageLambda implements Function2 {
    public final int kind;

    public StoriesPageLambda(int data) {
        this.kind = data;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Cast without unboxing, so a null index reaches the helper as null.
                Integer p0_target = (Integer) p0;
                StoriesPageView.NAVIGATION p1_target = (StoriesPageView.NAVIGATION) p1;
                return StoriesPageViewKt.ignoreStepNavigation$lambda$0(p0_target, p1_target);
            default:
                Integer p0_target2 = (Integer) p0;
                StoriesPageView.NAVIGATION p1_target2 = (StoriesPageView.NAVIGATION) p1;
                return StoriesPageViewKt.ignoreStepNavigation$lambda$1(p0_target2, p1_target2);
        }
    }
}
