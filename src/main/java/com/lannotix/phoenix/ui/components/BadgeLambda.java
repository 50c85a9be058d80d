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
     * swapping them still compiles. i2 is the change mask and i3 the defaults mask that the
     * restart hands on.
     */
    public BadgeLambda(Modifier modifier, BadgeView.Style style, long j, long j2, long j3,
                        String str, int i, DrawableResource drawableResource, float f, IconView.Model model,
                        int i2, int i3) {
        this.$modifier = modifier;
        this.$badgeStyle = style;
        this.$outline = j;
        this.$foreground = j2;
        this.$background = j3;
        this.$badgeText = str;
        this.$count = i;
        this.$badgeSourceIcon = drawableResource;
        this.$iconSize = f;
        this.$iconStyle = model;
        this.$changed2 = i2;
        this.$changed3 = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        BadgeViewKt.BadgeView(this.$modifier, this.$badgeStyle, this.$outline, this.$foreground, this.$background, this.$badgeText, this.$count, this.$badgeSourceIcon, this.$iconSize, this.$iconStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed2 | 1), this.$changed3);
        return Unit.INSTANCE;
    }
}
