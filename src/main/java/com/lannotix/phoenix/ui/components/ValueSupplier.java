/*
 * A no-argument supplier whose only state is a selector; invoke returns the result of one of
 * thirty parameterless functions from label, list, product tile, radio button, snackbar and
 * spinner code. Because each instance carries just an int, callers can create one for each default
 * or preview callback without capturing anything. Nothing is cached, so each invoke calls the
 * target again.
 */
package com.lannotix.phoenix.ui.components;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int classId;

    /**
     * Listed selectors run from 0 to 28; 29 and any other value, including negatives, reach the
     * spinner branch instead of failing.
     */
    public ValueSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        // Used only by the two snackbar branches, which read the companion object before calling a
        // member on it; the other branches leave it unassigned.
        SnackbarView.Companion companion;
        switch (this.classId) {
            case 0:
                return LabelViewKt.labelPreviewActionOne();
            case 1:
                return LabelViewKt.labelPreviewActionTwo();
            case 2:
                return LabelViewKt.labelPreviewActionThree();
            case 3:
                return LabelViewKt.labelPreviewActionFour();
            case 4:
                return LabelViewKt.labelPreviewActionFive();
            case 5:
                return LabelViewKt.labelPreviewActionSix();
            case 6:
                return LabelViewKt.labelPreviewActionSeven();
            case 7:
                return LabelViewKt.labelPreviewActionEight();
            case 8:
                return LabelViewKt.labelPreviewActionNine();
            case 9:
                return LabelViewKt.labelPreviewActionTen();
            case 10:
                return LabelViewKt.labelPreviewActionEleven();
            case 11:
                return LabelViewKt.labelPreviewActionTwelve();
            case 12:
                return LabelViewKt.labelPreviewActionThirteen();
            // Selectors 13 to 16 map to ListViewKt functions out of name order (14 calls
            // noopActionFour, 16 calls noopActionTwo), so the selector does not follow the name
            // suffix.
            case 13:
                return ListViewKt.noopActionOne();
            case 14:
                return ListViewKt.noopActionFour();
            case 15:
                return ListViewKt.noopActionThree();
            case 16:
                return ListViewKt.noopActionTwo();
            case 17:
                // Selector 17 reads a static default from ProductTileView.Model, unlike the
                // neighbouring top-level preview functions.
                return ProductTileView.Model.defaultOnClick();
            case 18:
                return ProductTileViewKt.previewCallback5();
            case 19:
                return ProductTileViewKt.previewCallback7();
            case 20:
                return ProductTileViewKt.previewCallback9();
            case 21:
                return ProductTileViewKt.previewCallback12();
            case 22:
                return ProductTileViewKt.previewCallback14();
            case 23:
                return ProductTileViewKt.previewCallback16();
            case 24:
                return RadioButtonViewKt.emptyClickAction();
            case 25:
                return RadioButtonViewKt.emptyDisabledAction();
            case 26:
                return RadioButtonViewKt.emptyPreviewAction();
            case 27:
                companion = SnackbarView.Companion;
                return companion.noOpDismiss();
            case 28:
                companion = SnackbarView.Companion;
                return companion.noOpAction();
            default:
                return SpinnerLoaderViewKt.noOpUnitAction();
        }
    }
}
