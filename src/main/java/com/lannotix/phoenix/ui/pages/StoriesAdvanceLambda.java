/*
 * Moves a story sequence forward by one page, through advanceStory for kind 0 or inline for other
 * kinds. The inline path reads and writes the shared page index, reports finish before the page
 * change, and clamps the index to the last page.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoriesAdvanceLambda implements Function0 {
    public final List pages;
    public final Function1 onFinish;
    public final Function2 onPageChange;
    public final MutableIntState pageIndex;
    public final int kind;

    public StoriesAdvanceLambda(List pages, Function1 onFinish, Function2 onPageChange, MutableIntState pageIndex, int data) {
        this.kind = data;
        this.pages = pages;
        this.onFinish = onFinish;
        this.onPageChange = onPageChange;
        this.pageIndex = pageIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return StoriesPageViewKt.advanceStory(this.pages, this.onFinish, this.onPageChange, this.pageIndex);
            default:
                MutableIntState pageIndex = this.pageIndex;
                // True only on the last page: with 3 pages and index 2, 3 > 2 calls onFinish with
                // NEXT.
                if (pageIndex.getIntValue() + 1 > this.pages.size() - 1) {
                    com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION p0 = com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION.NEXT;
                    this.onFinish.invoke(p0);
                }
                // Clamps to size - 1, so index 2 of 3 stays 2 while index 0 becomes 1; an empty
                // list yields -1.
                pageIndex.setIntValue(Math.min(this.pages.size() - 1, pageIndex.getIntValue() + 1));
                Integer index = pageIndex.getIntValue();
                com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION navigation = com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION.NEXT;
                // Runs on every call, even after onFinish, with the index as read back after the
                // write.
                this.onPageChange.invoke(index, navigation);
                return Unit.INSTANCE;
        }
    }
}
