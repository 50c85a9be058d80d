/*
 * Finishes a story sequence when the shared page index is on or past its last page, through
 * finishAtLastStory for kind 0 or inline for other kinds. The inline path only reads the index and
 * never moves it.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoriesNavigationLambda implements Function0 {
    public final List pages;
    public final Function1 onFinish;
    public final MutableIntState pageIndex;
    public final int kind;

    public StoriesNavigationLambda(List pages, Function1 onFinish, MutableIntState pageIndex, int data) {
        this.kind = data;
        this.pages = pages;
        this.onFinish = onFinish;
        this.pageIndex = pageIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return StoriesPageViewKt.finishAtLastStory(this.pages, this.onFinish, this.pageIndex);
            default:
                // With 4 pages, index 3 gives 4 > 3 and fires GET_STARTED; index 2 gives 3 > 3,
                // which is false, so nothing happens.
                if (this.pageIndex.getIntValue() + 1 > this.pages.size() - 1) {
                    com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION p0 = com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION.GET_STARTED;
                    // Unlike the advance path, this sends GET_STARTED rather than NEXT.
                    this.onFinish.invoke(p0);
                }
                return Unit.INSTANCE;
        }
    }
}
