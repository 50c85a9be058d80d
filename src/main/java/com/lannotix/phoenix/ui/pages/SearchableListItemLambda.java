/*
 * Replays a HeaderText call with a captured modifier, text, style, colour and two flag words
 * against a Composer supplied at invoke. Kind 0 targets this package's HeaderText and any other
 * kind the phoenix.pages one. Both set the lowest bit of the first flag word, run it through
 * updateChangedFlags and pass the second word unchanged. The result is Unit.INSTANCE in both
 * branches.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchableListItemLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle style;
    /**
     * Colour as a packed long, forwarded without conversion.
     */
    public final long color;
    /**
     * For a stored 0x20, the header receives updateChangedFlags(0x21).
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int kind;

    public SearchableListItemLambda(Modifier modifier, String text, TextStyle style, long color, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer p0$1 = (Composer) p0;
                ((Integer) p1).intValue();
                SearchableListPageViewKt.HeaderText(
                    this.modifier,
                    this.text,
                    this.style,
                    this.color,
                    p0$1,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                    this.changedFlags1
                );
                return Unit.INSTANCE;
            default:
                Composer p0$2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Shares the argument list with kind 0, so both HeaderText signatures must accept
                // the same order.
                com.lannotix.phoenix.pages.SearchableListPageViewKt.HeaderText(
                    this.modifier,
                    this.text,
                    this.style,
                    this.color,
                    p0$2,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                    this.changedFlags1
                );
                return Unit.INSTANCE;
        }
    }
}
