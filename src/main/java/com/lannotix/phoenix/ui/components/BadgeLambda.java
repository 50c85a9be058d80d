/*
 * Replays a BadgeView call. It keeps every argument the badge was called with and, when invoked
 * with a Composer, calls BadgeViewKt.BadgeView again with those values and returns Unit. It has a
 * single body, so it needs no id field.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

public final class BadgeLambda implements Function2 {
    public final Modifier $modifier;
    public final BadgeView.Style $badgeStyle;
    public final long $containerColor;
    public final long $contentColor;
    public final long $outlineColor;
    public final String $badgeText;
    public final int $digitLimit;
    public final DrawableResource $badgeSourceIcon;
    /**
     * $size is a float, unlike the three long colors, and is forwarded unchanged.
     */
    public final float $size;
    public final IconView.Model $icon;
    public final int $changed;
    public final int $default;

    /**
     * The three adjacent longs become $containerColor, $contentColor and $outlineColor in that order, and
     * swapping them still compiles. changed is the change mask and defaultMask the defaults mask that the
     * restart hands on.
     */
    public BadgeLambda(Modifier modifier, BadgeView.Style style, long containerColor, long contentColor, long outlineColor,
                        String text, int digitLimit, DrawableResource drawableResource, float size, IconView.Model model,
                        int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$badgeStyle = style;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$outlineColor = outlineColor;
        this.$badgeText = text;
        this.$digitLimit = digitLimit;
        this.$badgeSourceIcon = drawableResource;
        this.$size = size;
        this.$icon = model;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be an Integer, but the incoming mask is discarded; the call below builds its own
        // from the stored $changed.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored change mask before updateChangedFlags, while the defaults
        // mask is passed as captured. For example, a stored $changed of 4 becomes 5 before
        // updateChangedFlags.
        BadgeViewKt.BadgeView(this.$modifier, this.$badgeStyle, this.$containerColor, this.$contentColor, this.$outlineColor, this.$badgeText, this.$digitLimit, this.$badgeSourceIcon, this.$size, this.$icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
