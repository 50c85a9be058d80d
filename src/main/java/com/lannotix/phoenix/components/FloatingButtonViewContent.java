/*
 * Captures one FloatingButtonView call so it can be replayed through invoke with a new composer.
 * The force argument is cast to Number once, before the switch. Then variant 0 calls the legacy
 * composable and any other value calls the ui.components one. The text model and icon resource are
 * stored as Object because the two targets want different types, while the Icon, colors and text
 * pass through as they are.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.models.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Restart callback for the floating button composable; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class FloatingButtonViewContent implements Function2 {
    /**
     * 0 routes to the legacy FloatingButtonView and any other value to the ui.components
     * FloatingButtonView.
     */
    public final int variant;
    public final Modifier modifier;
    public final long backgroundColor;
    public final Icon icon;
    public final String text;
    public final Object textModel;
    /**
     * Holds an Integer for variant 0 and a DrawableResource otherwise. invoke casts it by variant,
     * so null passes either cast but a value of the wrong type throws.
     */
    public final Object iconResource;
    public final long contentColor;
    public final int changed;
    public final int defaults;

    public FloatingButtonViewContent(Modifier modifier, long backgroundColor, Icon icon, String text, Object textModel, Object iconResource, long contentColor, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.text = text;
        this.textModel = textModel;
        this.iconResource = iconResource;
        this.contentColor = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        ((Number) forceArg).intValue();
        switch (this.variant) {
            case 0:
                // changed gets bit 0 set before updateChangedFlags, so 0 becomes 1 and 4 becomes
                // 5. defaults is handed on untouched.
                FloatingButtonViewKt.FloatingButtonView(this.modifier, this.backgroundColor, this.icon, this.text, (TextView.Model) this.textModel, (Integer) this.iconResource, this.contentColor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Every non-zero variant lands here, with the text model cast to the ui.components
                // TextView.Model.
                com.lannotix.phoenix.ui.components.FloatingButtonViewKt.FloatingButtonView(this.modifier, this.backgroundColor, this.icon, this.text, (com.lannotix.phoenix.ui.components.TextView.Model) this.textModel, (DrawableResource) this.iconResource, this.contentColor, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
