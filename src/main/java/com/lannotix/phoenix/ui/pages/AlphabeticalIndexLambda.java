/*
 * Holds a letter, a selection flag and a flag word, and on invoke draws the alphabet index entry
 * for them through one of three targets picked by kind. The first argument must be a Composer and
 * the second a non-null Integer. Kind 0 hands both on to a helper, while the other kinds drop the
 * integer and re-enter AlphabeticalIndexCircle.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlphabeticalIndexLambda implements Function2 {
    public final Character letter;
    public final boolean selected;
    /**
     * Flag word captured from the original call; kinds other than 0 set its lowest bit before
     * passing it on.
     */
    public final int changedFlags;
    /**
     * Selects the target: 0, 1, or any other value for the third.
     */
    public final int kind;

    public AlphabeticalIndexLambda(Character letter, boolean selected, int changedFlags, int data) {
        this.kind = data;
        this.letter = letter;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer p0$1 = (Composer) p0;
                int i = (Integer) p1;
                // Only this kind forwards the second argument, still as the raw int.
                return SearchableListPageViewKt.AlphabeticalIndex$lambda$6$lambda$1(this.letter, this.selected, this.changedFlags, p0$1, i);
            case 1:
                Composer p0$2 = (Composer) p0;
                ((Integer) p1).intValue();
                com.brirazo.libs.ui.components.SearchableListPageViewKt.AlphabeticalIndexCircle(
                    this.letter,
                    this.selected,
                    p0$2,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
            default:
                Composer p0$3 = (Composer) p0;
                ((Integer) p1).intValue();
                // Same call shape as kind 1, but against the phoenix.pages version of the circle.
                com.lannotix.phoenix.pages.SearchableListPageViewKt.AlphabeticalIndexCircle(
                    this.letter,
                    this.selected,
                    p0$3,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
