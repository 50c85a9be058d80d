/*
 * Zero-argument callback holder for product tile group previews: classId 0 to 6 each select one
 * preview action in ProductTileGroupViewKt, and invoke returns that call's result unchanged.
 */
package com.lannotix.phoenix.ui.widgets;

import kotlin.jvm.functions.Function0;

public final class ProductTileGroupSupplier implements Function0 {
    // Selects which preview callback this instance runs.
    public final int classId;

    /**
     * No other state is captured, so two instances with the same classId behave identically.
     */
    public ProductTileGroupSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction52();
            case 1:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction54();
            case 2:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction65();
            case 3:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction67();
            case 4:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction69();
            case 5:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction72();
            case 6:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction75();
            // Any other classId, including negative ones, returns
            // SegmentedProgressBarGroupViewKt.noOpAction() rather than a product tile action.
            default:
                return SegmentedProgressBarGroupViewKt.noOpAction();
        }
    }
}
