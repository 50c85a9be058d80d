package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Restart lambda for the badge. It keeps one call's arguments so the call can be rerun with a new
 * Composer and flags.
 */
public final class BadgeLambda implements Function2 {
    public final Modifier $modifier;
    public final BadgeView.Style $badgeStyle;
    public final long $outline;
    public final long $foreground;
    public final long $background;
    public final String $badgeText;
    public final int $count;
    public final DrawableResource $badgeSourceIcon;
    public final float $iconSize;
    public final IconView.Model $iconStyle;
    public final int $changed2;
    public final int $changed3;

    /**
     * The three adjacent longs become outline, foreground and background in that order, and
     * swapping them still compiles. changed is the change mask and defaultMask the defaults mask that the
     * restart hands on.
     */
    public BadgeLambda(Modifier modifier, BadgeView.Style style, long containerColor, long contentColor, long outlineColor,
                        String text, int digitLimit, DrawableResource drawableResource, float size, IconView.Model model,
                        int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$badgeStyle = style;
        this.$outline = containerColor;
        this.$foreground = contentColor;
        this.$background = outlineColor;
        this.$badgeText = text;
        this.$count = digitLimit;
        this.$badgeSourceIcon = drawableResource;
        this.$iconSize = size;
        this.$iconStyle = model;
        this.$changed2 = changed;
        this.$changed3 = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        BadgeViewKt.BadgeView(this.$modifier, this.$badgeStyle, this.$outline, this.$foreground, this.$background, this.$badgeText, this.$count, this.$badgeSourceIcon, this.$iconSize, this.$iconStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed2 | 1), this.$changed3);
        return Unit.INSTANCE;
    }
}
