/*
 * Wraps a content card model so it can be run later as a two-argument function of a Composer and
 * an int, forwarding both, plus the stored model and flags, to one of two composable entry points
 * chosen by classId.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentCardHorizontalViewUpdater2 implements Function2 {
    // Selects the horizontal (0) or the regular content card composable.
    public final int classId;
    /**
     * Int flags fixed at construction and passed unchanged as the second argument to whichever
     * target runs.
     */
    public final int changed;
    public final ContentCardView.Model model;

    public ContentCardHorizontalViewUpdater2(ContentCardView.Model model, int changed, int classId) {
        this.classId = classId;
        this.model = model;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        int changedFlags = this.changed;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                return ContentCardHorizontalViewKt.invokeContentCardHorizontalViewModel(this.model, changedFlags, composer, intValue);
            default:
                return ContentCardViewKt.contentCardViewModelUpdate(this.model, changedFlags, composer, intValue);
        }
    }
}
