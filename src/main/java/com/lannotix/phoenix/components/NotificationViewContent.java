/*
 * Captures every argument of one NotificationView call for replay by the composition runtime.
 * There are two constructors, one for each package's parameter types, and each fixes variant
 * itself, so the stored Object and Enum fields always hold the types that invoke later casts them
 * to. invoke reads the composer and the force Number, then calls the matching NotificationView.
 * Both changed words pass through updateChangedFlags, and only the first gets bit 0 set. The two
 * targets take maxLines at different positions and give imageSource and trailingItem different
 * roles.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.lannotix.phoenix.models.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Restart callback for the notification composable; each constructor sets the variant it serves.
 */
public final class NotificationViewContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Typed as Enum so it can hold either package's Style; invoke casts it according to variant.
     */
    public final Enum style;
    public final long backgroundColor;
    public final Shape shape;
    public final long borderColor;
    public final String title;
    public final TextStyle titleStyle;
    public final long titleColor;
    public final String description;
    public final TextStyle descriptionStyle;
    public final long descriptionColor;
    public final Modifier ctaModifier;
    public final String ctaText;
    /**
     * leadingIcon, imageSource and trailingItem are Object because their types differ between the
     * two constructors. leadingIcon is an Integer or a DrawableResource, and imageSource is an
     * ImageView.Model or a DrawableResource. trailingItem is a Function0 or a ui.components
     * ImageView.Model.
     */
    public final Object leadingIcon;
    public final Icon icon;
    public final Color iconTint;
    public final int maxLines;
    public final Object imageSource;
    public final Object trailingItem;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Sets variant 0 for the legacy package. Here maxLines follows iconTint, matching the order
     * the legacy NotificationView takes.
     */
    public NotificationViewContent(Modifier modifier, NotificationView.Style style, long backgroundColor, Shape shape, long borderColor, String title, TextStyle titleStyle, long titleColor, String description, TextStyle descriptionStyle, long descriptionColor, Modifier ctaModifier, String ctaText, Integer leadingIcon, Icon icon, Color iconTint, int maxLines, ImageView.Model imageSource, Function0 trailingItem, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.borderColor = borderColor;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.description = description;
        this.descriptionStyle = descriptionStyle;
        this.descriptionColor = descriptionColor;
        this.ctaModifier = ctaModifier;
        this.ctaText = ctaText;
        this.leadingIcon = leadingIcon;
        this.icon = icon;
        this.iconTint = iconTint;
        this.maxLines = maxLines;
        this.imageSource = imageSource;
        this.trailingItem = trailingItem;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Sets variant 1 for the ui.components package. Here maxLines comes right after titleColor,
     * and trailingItem is an image model rather than a lambda.
     */
    public NotificationViewContent(Modifier modifier, com.lannotix.phoenix.ui.components.NotificationView.Style style, long backgroundColor, Shape shape, long borderColor, String title, TextStyle titleStyle, long titleColor, int maxLines, String description, TextStyle descriptionStyle, long descriptionColor, Modifier ctaModifier, String ctaText, DrawableResource leadingIcon, Icon icon, Color iconTint, DrawableResource imageSource, com.lannotix.phoenix.ui.components.ImageView.Model trailingItem, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.borderColor = borderColor;
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleColor = titleColor;
        this.maxLines = maxLines;
        this.description = description;
        this.descriptionStyle = descriptionStyle;
        this.descriptionColor = descriptionColor;
        this.ctaModifier = ctaModifier;
        this.ctaText = ctaText;
        this.leadingIcon = leadingIcon;
        this.icon = icon;
        this.iconTint = iconTint;
        this.imageSource = imageSource;
        this.trailingItem = trailingItem;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        // Cast before the switch, so an argument that is not a Composer fails for either variant.
        Composer composer = (Composer) composerArg;
        ((Number) forceArg).intValue();
        switch (this.variant) {
            case 0:
                NotificationView.Style style = (NotificationView.Style) this.style;
                // For example, changed 4 becomes 4 | 1 = 5 before updateChangedFlags, while
                // changed1 goes through without the extra bit.
                NotificationViewKt.NotificationView(this.modifier, style, this.backgroundColor, this.shape, this.borderColor, this.title, this.titleStyle, this.titleColor, this.description, this.descriptionStyle, this.descriptionColor, this.ctaModifier, this.ctaText, (Integer) this.leadingIcon, this.icon, this.iconTint, this.maxLines, (ImageView.Model) this.imageSource, (Function0) this.trailingItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            // Only the second constructor leads here, since it is the only one that sets a
            // non-zero variant.
            default:
                com.lannotix.phoenix.ui.components.NotificationView.Style style2 = (com.lannotix.phoenix.ui.components.NotificationView.Style) this.style;
                com.lannotix.phoenix.ui.components.NotificationViewKt.NotificationView(this.modifier, style2, this.backgroundColor, this.shape, this.borderColor, this.title, this.titleStyle, this.titleColor, this.maxLines, this.description, this.descriptionStyle, this.descriptionColor, this.ctaModifier, this.ctaText, (DrawableResource) this.leadingIcon, this.icon, this.iconTint, (DrawableResource) this.imageSource, (com.lannotix.phoenix.ui.components.ImageView.Model) this.trailingItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
