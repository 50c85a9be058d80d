/*
 * Each invoke casts the first argument to Composer, checks that the second is an Integer, then
 * calls PageView with the six captured values and both flag words. The first flag word gets its
 * lowest bit set and passes through updateChangedFlags, while the second goes on untouched. Both
 * branches return Unit.INSTANCE, so the result carries no data.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of a PageView call so it can be replayed later with a fresh Composer.
 * Kind 0 calls this package's PageView, and any other kind the one in phoenix.pages.
 */
public final class PageViewLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final boolean enabled;
    /**
     * Composable content slot, passed to PageView as is.
     */
    public final Function2 content;
    /**
     * First flag word; at invoke it is ORed with 1, so 4 becomes 5 before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second flag word, forwarded without change.
     */
    public final int changedFlags1;
    /**
     * Selects the PageView target: 0 or any other value.
     */
    public final int kind;

    public PageViewLambda(String title, String subtitle, String primaryLabel, String secondaryLabel, boolean enabled, Function2 content, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer p0$1 = (Composer) p0;
                ((Integer) p1).intValue();
                PageViewKt.PageView(this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.enabled, this.content, p0$1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            default:
                Composer p0$2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Uses the same argument order as kind 0, so both PageView signatures have to
                // match the order of these fields.
                com.lannotix.phoenix.pages.PageViewKt.PageView(
                    this.title,
                    this.subtitle,
                    this.primaryLabel,
                    this.secondaryLabel,
                    this.enabled,
                    this.content,
                    p0$2,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                    this.changedFlags1
                );
                return Unit.INSTANCE;
        }
    }
}
