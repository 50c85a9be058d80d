/*
 * Holds no captured values, only a variant. On invoke it runs one of twenty-two parameterless
 * handlers and returns that handler's result. The handlers cover product tile, radio button,
 * slider and snackbar defaults, plus sticky bottom bar previews. Because nothing is captured, two
 * instances with the same variant behave the same.
 */
package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback for preview and default actions; {@code variant} selects the target.
 */
public final class ProductComponentCallback0 implements Function0 {
    public final int variant;

    /**
     * Any int is accepted and nothing checks the range, so values outside 0 to 20 fall to the
     * default branch.
     */
    public ProductComponentCallback0(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ProductTileViewKt.ProductTileView$lambda$3();
            case 1:
                return ProductTileViewKt.ProductTileView$lambda$7();
            case 2:
                return ProductTileViewKt.ProductTileView$lambda$13();
            case 3:
                return ProductTileViewKt.ProductTileView$lambda$15();
            case 4:
                return ProductTileViewKt.ProductTileView$lambda$19();
            case 5:
                // Variants 5 to 7 serve the radio button item, and variant 5 reaches its
                // ignoreClick handler.
                return RadioButtonViewKt.ItemRadioButtonView$ignoreClick();
            case 6:
                return RadioButtonViewKt.ItemRadioButtonView$lambda$6();
            case 7:
                return RadioButtonViewKt.ItemRadioButtonView$lambda$8();
            case 8:
                return SliderViewKt.OnboardingTemporalSlider$lambda$5();
            case 9:
                return SliderViewKt.OnboardingTemporalSlider$lambda$7();
            case 10:
                return SliderViewKt.OnboardingTemporalSlider$lambda$9();
            case 11:
                // Variants 11 and 12 return the snackbar companion's default action and dismiss
                // handlers.
                return SnackbarView.Companion.defaultOnAction();
            case 12:
                return SnackbarView.Companion.defaultOnDismiss();
            case 13:
                return StickyBottomBarViewKt.PreviewEnabledWithAllComponents$lambda$32();
            case 14:
                return StickyBottomBarViewKt.PreviewEnabledWithLoadingState$lambda$16();
            case 15:
                return StickyBottomBarViewKt.PreviewEnabledWithLongText$lambda$18();
            case 16:
                return StickyBottomBarViewKt.PreviewEnabledWithPrimarySecondary$lambda$20();
            case 17:
                return StickyBottomBarViewKt.PreviewEnabledWithPrimaryAndSecondary$lambda$22();
            case 18:
                return StickyBottomBarViewKt.PreviewEnabledWithPrimaryOnly$lambda$24();
            case 19:
                return StickyBottomBarViewKt.PreviewEnabledWithSecondaryOnly$lambda$26();
            case 20:
                return StickyBottomBarViewKt.PreviewEnabledWithTitleAndSubtitle$lambda$28();
            // Variant 21 and every other unlisted value, negative ones included, run the
            // title-only preview handler.
            default:
                return StickyBottomBarViewKt.PreviewEnabledWithTitleOnly$lambda$30();
        }
    }
}
