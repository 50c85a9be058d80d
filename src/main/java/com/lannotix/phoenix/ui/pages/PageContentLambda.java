/*
 * No-argument callback whose kind picks one of seven parameterless functions and returns whatever
 * that function returns. Kinds 0 to 5 map one to one; any other value, negatives included, falls
 * through to the last preview helper.
 */
package com.lannotix.phoenix.ui.pages;

import kotlin.jvm.functions.Function0;

public final class PageContentLambda implements Function0 {
    public final int kind;

    public PageContentLambda(int data) {
        this.kind = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // No state is captured besides kind, so instances with the same kind behave identically.
        switch (i) {
            case 0:
                return ComposableSingletons$PageViewKt$1.defaultAction();
            case 1:
                return OnboardingPageViewKt.ignoreOnboardingAction();
            case 2:
                return SearchableListPageViewKt.noOpSearchChange();
            case 3:
                return StoriesPageViewKt.StoriesPageViewPreview$lambda$8();
            case 4:
                return StoriesPageViewKt.pauseAuto();
            case 5:
                return StoriesPageViewKt.resumeAuto();
            default:
                return StoriesPageViewKt.StoriesPageViewSuccessPreview$lambda$4();
        }
    }
}
