package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;

/**
 * Composable lambda that renders one content card model at the given position. Variant 0 uses the
 * horizontal view; any other value uses the content card preview update.
 */
public final class ContentCardComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ContentCardView.Model model;
    public final int position;

    public ContentCardComposable(ContentCardView.Model model, int position, int variant) {
        this.variant = variant;
        this.model = model;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                return ContentCardHorizontalViewKt.invokeContentCardHorizontalViewModel(model, position, (Composer) composerArg, (Integer) changedArg);
            default:
                return ContentCardViewKt.contentCardPreviewUpdate(model, position, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
