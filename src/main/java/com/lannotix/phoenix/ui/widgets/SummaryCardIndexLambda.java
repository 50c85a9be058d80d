/*
 * A two-argument composable function that reruns one of thirty static preview functions, chosen by
 * a kind fixed at construction. It passes a captured int along with the Composer and flags
 * supplied by the runtime. The targets span two packages: the early kinds call this package's
 * SummaryCardViewKt, and later ones call classes in com.lannotix.phoenix.widgets, some through
 * imports and some by fully qualified name. Each invoke returns the preview's result unchanged, so
 * one class replaces a separate lambda per preview.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;

import com.lannotix.phoenix.widgets.AccordionGroupViewKt;
import com.lannotix.phoenix.widgets.AccordionViewKt;
import com.lannotix.phoenix.widgets.DatePickerViewKt;

import kotlin.jvm.functions.Function2;

public final class SummaryCardIndexLambda implements Function2 {
    // Selects which preview invoke() reruns.
    public final int $case;
    /**
     * This value is passed unchanged as the first argument in every branch and is not read
     * otherwise.
     */
    public final int $i;

    /**
     * Neither value is checked, so a kind below 0 or above 28 selects the DialogViewKt preview.
     */
    public SummaryCardIndexLambda(int i, int kind) {
        $case = kind;
        $i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing throws if the runtime passes null or a non-Integer as the second argument.
        int flags = (Integer) p2;
        switch ($case) {
            // Kind 1 is the only kind from 0 to 10 that skips a rerunSummaryCardPreview method. As
            // a result, the suffix is 1 at kind 0 and then equals the kind from 2 through 10.
            case 0:
                return SummaryCardViewKt.rerunSummaryCardPreview1($i, composer, flags);
            case 1:
                return SummaryCardViewKt.compactCardViewWithIconPreview($i, composer, flags);
            case 2:
                return SummaryCardViewKt.rerunSummaryCardPreview2($i, composer, flags);
            case 3:
                return SummaryCardViewKt.rerunSummaryCardPreview3($i, composer, flags);
            case 4:
                return SummaryCardViewKt.rerunSummaryCardPreview4($i, composer, flags);
            case 5:
                return SummaryCardViewKt.rerunSummaryCardPreview5($i, composer, flags);
            case 6:
                return SummaryCardViewKt.rerunSummaryCardPreview6($i, composer, flags);
            case 7:
                return SummaryCardViewKt.rerunSummaryCardPreview7($i, composer, flags);
            case 8:
                return SummaryCardViewKt.rerunSummaryCardPreview8($i, composer, flags);
            case 9:
                return SummaryCardViewKt.rerunSummaryCardPreview9($i, composer, flags);
            case 10:
                return SummaryCardViewKt.rerunSummaryCardPreview10($i, composer, flags);
            // From kind 11 onward, every target is in com.lannotix.phoenix.widgets:
            // AccordionGroupViewKt, AccordionViewKt and DatePickerViewKt come through imports, and
            // the others are written out in full.
            case 11:
                return AccordionGroupViewKt.updatePreview($i, composer, flags);
            case 12:
                return AccordionViewKt.rerunAccordionViewPreview($i, composer, flags);
            case 13:
                // This is the com.lannotix.phoenix.widgets CoachmarkViewKt, not the one in this
                // package that the other classes here call.
                return com.lannotix.phoenix.widgets.CoachmarkViewKt.updateCoachmarkPreview($i, composer, flags);
            case 14:
                return com.lannotix.phoenix.widgets.ContentCardGroupViewKt.previewRecomposeBlock($i, composer, flags);
            case 15:
                return com.lannotix.phoenix.widgets.ContentCardHorizontalGroupViewKt
                        .updateContentCardHorizontalGroupViewPreview($i, composer, flags);
            case 16:
                return com.lannotix.phoenix.widgets.ContentCardHorizontalViewKt
                        .invokeContentCardHorizontalViewPreview($i, composer, flags);
            case 17:
                // Kinds 17 to 22 all target the widgets ContentCardViewKt, each through a
                // different preview method.
                return com.lannotix.phoenix.widgets.ContentCardViewKt.regularViewVideoPreviewUpdate($i, composer, flags);
            case 18:
                return com.lannotix.phoenix.widgets.ContentCardViewKt.expirationTimePreviewUpdate($i, composer, flags);
            case 19:
                return com.lannotix.phoenix.widgets.ContentCardViewKt
                        .regularWithExpirationDateWithLabelPreviewUpdate($i, composer, flags);
            case 20:
                return com.lannotix.phoenix.widgets.ContentCardViewKt
                        .regularWithExpirationDatePreviewUpdate($i, composer, flags);
            case 21:
                return com.lannotix.phoenix.widgets.ContentCardViewKt.previewUpdate($i, composer, flags);
            case 22:
                return com.lannotix.phoenix.widgets.ContentCardViewKt.largePreviewUpdate($i, composer, flags);
            case 23:
                return com.lannotix.phoenix.widgets.ContentStateViewKt.rerunContentStateViewPreview($i, composer, flags);
            case 24:
                // Kinds 24 to 28 are the five DatePickerViewKt previews.
                return DatePickerViewKt.previewSingleSelectionWithoutPrices($i, composer, flags);
            case 25:
                return DatePickerViewKt.DatePickerViewPreview2($i, composer, flags);
            case 26:
                return DatePickerViewKt.previewWrap($i, composer, flags);
            case 27:
                return DatePickerViewKt.DatePickerViewPreviewRangeSelection2($i, composer, flags);
            case 28:
                return DatePickerViewKt.previewWithoutDay($i, composer, flags);
            // Kind 29 and any unknown kind land here.
            default:
                return com.lannotix.phoenix.widgets.DialogViewKt.dialogViewPreviewUpdate($i, composer, flags);
        }
    }
}
