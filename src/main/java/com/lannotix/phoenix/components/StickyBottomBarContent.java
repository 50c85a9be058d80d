/*
 * Stores the full argument set of one sticky bottom bar call so it can be replayed with a new
 * composer. Unlike the other restart holders, invoke does no flag work itself. It forwards
 * changed, changed1 and defaults as stored, along with the composer and the force argument's int
 * value, to a helper in the package chosen by variant. invoke then returns whatever that helper
 * returns. The button, icon and label models are kept as Object and cast to the chosen package's
 * types at call time.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the sticky bottom bar composable; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class StickyBottomBarContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * primaryButton and secondaryButton hold a ButtonView.ButtonModel for variant 0 and a
     * ui.components ButtonView.Model otherwise. A null value passes either cast.
     */
    public final Object primaryButton;
    public final Object secondaryButton;
    public final String title;
    public final long titleColor;
    public final Object icon;
    public final String subtitle;
    public final long subtitleColor;
    public final long containerColor;
    public final String priceLabel;
    public final String priceValue;
    public final long priceColor;
    public final String noteText;
    public final long noteColor;
    public final float elevation;
    public final String infoText;
    public final long infoColor;
    public final TextStyle infoTextStyle;
    /**
     * Holds a LabelView.LabelModel for variant 0 and a ui.components LabelView.Model for any other
     * variant.
     */
    public final Object label;
    public final Function2 extraContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * variant is the last parameter. The constructor only assigns fields and performs no casts, so
     * a type mismatch surfaces later, in invoke.
     */
    public StickyBottomBarContent(Modifier modifier, Object primaryButton, Object secondaryButton, String title, long titleColor, Object icon, String subtitle, long subtitleColor, long containerColor, String priceLabel, String priceValue, long priceColor, String noteText, long noteColor, float elevation, String infoText, long infoColor, TextStyle infoTextStyle, Object label, Function2 extraContent, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.titleColor = titleColor;
        this.icon = icon;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.containerColor = containerColor;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.priceColor = priceColor;
        this.noteText = noteText;
        this.noteColor = noteColor;
        this.elevation = elevation;
        this.infoText = infoText;
        this.infoColor = infoColor;
        this.infoTextStyle = infoTextStyle;
        this.label = label;
        this.extraContent = extraContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.variant) {
            case 0:
                // forceArg is unboxed here and passed on as the last argument, so a null or
                // non-Number force value throws before the helper runs. The helper's return value
                // is passed straight back rather than Unit.INSTANCE.
                return StickyBottomBarViewKt.stickyBottomBarViewCallback(this.modifier, (ButtonView.ButtonModel) this.primaryButton, (ButtonView.ButtonModel) this.secondaryButton, this.title, this.titleColor, (IconView.Model) this.icon, this.subtitle, this.subtitleColor, this.containerColor, this.priceLabel, this.priceValue, this.priceColor, this.noteText, this.noteColor, this.elevation, this.infoText, this.infoColor, this.infoTextStyle, (LabelView.LabelModel) this.label, this.extraContent, this.changed, this.changed1, this.defaults, (Composer) composerArg, ((Number) forceArg).intValue());
            // Every non-zero variant calls invokeStickyBottomBarView. It takes the same values in
            // the same order, but with the ui.components model types.
            default:
                return com.lannotix.phoenix.ui.components.StickyBottomBarViewKt.invokeStickyBottomBarView(this.modifier, (com.lannotix.phoenix.ui.components.ButtonView.Model) this.primaryButton, (com.lannotix.phoenix.ui.components.ButtonView.Model) this.secondaryButton, this.title, this.titleColor, (com.lannotix.phoenix.ui.components.IconView.Model) this.icon, this.subtitle, this.subtitleColor, this.containerColor, this.priceLabel, this.priceValue, this.priceColor, this.noteText, this.noteColor, this.elevation, this.infoText, this.infoColor, this.infoTextStyle, (com.lannotix.phoenix.ui.components.LabelView.Model) this.label, this.extraContent, this.changed, this.changed1, this.defaults, (Composer) composerArg, ((Number) forceArg).intValue());
        }
    }
}
