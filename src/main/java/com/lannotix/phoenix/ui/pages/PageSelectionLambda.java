/*
 * One-argument callback that routes, by kind, either a Boolean to a list helper or a navigation
 * value to one of three navigation handlers. Only kind 0 accepts a Boolean; kinds 1, 2 and any
 * other value need this package's StoriesPageView.NAVIGATION, or the cast throws.
 */
package com.lannotix.phoenix.ui.pages;

import kotlin.jvm.functions.Function1;

public final class PageSelectionLambda implements Function1 {
    public final int kind;

    public PageSelectionLambda(int data) {
        this.kind = data;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Cast without unboxing, so a null argument reaches the helper as null.
                Boolean p0_target = (Boolean) p0;
                return SearchableListPageViewKt.ListView$lambda$13(p0_target);
            case 1:
                StoriesPageView.NAVIGATION p0_target2 = (StoriesPageView.NAVIGATION) p0;
                return StoriesPageViewKt.ignorePreviewNavigation$lambda$0(p0_target2);
            case 2:
                StoriesPageView.NAVIGATION p0_target3 = (StoriesPageView.NAVIGATION) p0;
                return StoriesPageViewKt.ignoreNavigation$lambda$0(p0_target3);
            default:
                StoriesPageView.NAVIGATION p0_target4 = (StoriesPageView.NAVIGATION) p0;
                return StoriesPageViewKt.ignoreNavigationChange$lambda$0(p0_target4);
        }
    }
}
