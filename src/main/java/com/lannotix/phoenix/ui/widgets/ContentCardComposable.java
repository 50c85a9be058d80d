package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Composable lambda that renders one content card model again; changedFlags holds the call's change
 * flags. Variant 0 uses the horizontal view; any other value uses the content card view.
 */
public final class ContentCardComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ContentCardView.Model model;
    public final int changedFlags;

    public ContentCardComposable(ContentCardView.Model model, int changedFlags, int variant) {
        this.variant = variant;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                ContentCardHorizontalViewKt.ContentCardHorizontalView(model, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ContentCardViewKt.ContentCardView(model, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
