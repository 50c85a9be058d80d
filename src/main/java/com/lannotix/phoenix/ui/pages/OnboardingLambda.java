/*
 * Three-argument callback that forwards an index, a Long and a navigation value unchanged to one
 * of four handlers selected by kind. The first cast runs before the switch, so every kind needs an
 * Integer or null as its first argument.
 */
package com.lannotix.phoenix.ui.pages;

import kotlin.jvm.functions.Function3;

public final class OnboardingLambda implements Function3 {
    public final int kind;

    public OnboardingLambda(int data) {
        this.kind = data;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Integer index = (Integer) obj;
        switch (i) {
            case 0:
                // Uses the NAVIGATION type from this package, not the one in phoenix.pages.
                return OnboardingPageViewKt.ignoreOnboardingNavigation$lambda$0(index, (Long) obj2, (StoriesPageView.NAVIGATION) obj3);
            case 1:
                return OnboardingPageViewKt.ignoreOnboardingNavigationChange$lambda$0(index, (Long) obj2, (StoriesPageView.NAVIGATION) obj3);
            case 2:
                return OnboardingPageViewKt.OnboardingPageViewPreview$lambda$0(index, (Long) obj2, (StoriesPageView.NAVIGATION) obj3);
            default:
                return OnboardingPageViewKt.OnboardingPageViewPreview2$lambda$0(index, (Long) obj2, (StoriesPageView.NAVIGATION) obj3);
        }
    }
}
