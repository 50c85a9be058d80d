/*
 * Holds every argument of one BottomSheetView call so the composition runtime can run that call
 * again later through invoke(composer, force). The constructor only stores its values. invoke
 * reads the force argument as a Number and discards its value, then calls the BottomSheetView
 * chosen by variant with the stored arguments and the new composer. The first changed word gets
 * bit 0 set before both changed words go through updateChangedFlags, while defaults passes
 * unchanged. Each call returns Unit.INSTANCE.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart callback for the bottom sheet composable; {@code variant} picks the legacy or the
 * {@code ui.components} implementation.
 */
public final class BottomSheetViewContent implements Function2 {
    /**
     * 0 routes to BottomSheetView in the legacy package. Any other value routes to the
     * ui.components BottomSheetView.
     */
    public final int variant;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final String title;
    /**
     * Typed as Object so it can hold the icon model of either package. invoke casts it to the
     * IconView.Model that matches variant, so a model from the other package throws
     * ClassCastException.
     */
    public final Object closeIcon;
    public final float heightFraction;
    public final Function2 dragHandle;
    public final WindowInsets windowInsets;
    public final List actions;
    public final Function3 content;
    public final SheetState sheetState;
    public final Function0 onDismissRequest;
    /**
     * Bit words carried over from the first call. On each rerun changed gets bit 0 set and
     * changed1 does not, while defaults is handed on as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Takes variant last, after all the values it stores. Nothing is checked or copied here, so
     * the list and the lambdas stay shared with the caller.
     */
    public BottomSheetViewContent(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, String title, Object closeIcon, float heightFraction, Function2 dragHandle, WindowInsets windowInsets, List actions, Function3 content, SheetState sheetState, Function0 onDismissRequest, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrimColor = scrimColor;
        this.title = title;
        this.closeIcon = closeIcon;
        this.heightFraction = heightFraction;
        this.dragHandle = dragHandle;
        this.windowInsets = windowInsets;
        this.actions = actions;
        this.content = content;
        this.sheetState = sheetState;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.variant) {
            case 0:
                ((Number) forceArg).intValue();
                // For example, a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags.
                // The line above reads forceArg only for its Number cast, which throws on null or
                // on a non-number.
                BottomSheetViewKt.BottomSheetView(this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.title, (IconView.Model) this.closeIcon, this.heightFraction, this.dragHandle, this.windowInsets, this.actions, this.content, this.sheetState, this.onDismissRequest, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
            // Every variant other than 0, negative ones included, lands here and reaches the
            // ui.components BottomSheetView with the same argument order.
            default:
                ((Number) forceArg).intValue();
                com.lannotix.phoenix.ui.components.BottomSheetViewKt.BottomSheetView(this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.title, (com.lannotix.phoenix.ui.components.IconView.Model) this.closeIcon, this.heightFraction, this.dragHandle, this.windowInsets, this.actions, this.content, this.sheetState, this.onDismissRequest, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
