/*
 * Supplies a no-argument callback that calls one of thirty functions, picked by the stored index,
 * and returns that function's result. Indexes 0 to 28 each have their own target, and every other
 * value falls to the last order card function. One class can therefore stand in for many distinct
 * callbacks, told apart only by index.
 */
package com.lannotix.phoenix.ui.widgets;

public final class WidgetSwitchThunk implements kotlin.jvm.functions.Function0 {
    /**
     * This is set once in the constructor and is the only state. Each invoke dispatches on it
     * again, so repeated calls always reach the same function.
     */
    public final int index;

    public WidgetSwitchThunk(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch calls a static or companion function with no arguments and returns what it
        // returns, unchanged.
        switch (this.index) {
            case 0:
                return ComposableSingletons$SectionViewKt$1.noOpAction();
            case 1:
                return OrderCardViewKt$OrderCardView$5.noOpAction();
            case 2:
                return CoachmarkViewKt.returnUnit();
            case 3:
                return ContentCardHorizontalViewKt.previewUnitActionEight();
            case 4:
                return ContentCardHorizontalViewKt.previewUnitActionTen();
            case 5:
                return ContentCardHorizontalViewKt.previewUnitActionTwelve();
            case 6:
                return ContentCardHorizontalViewKt.previewUnitActionFourteen();
            case 7:
                return ContentCardHorizontalViewKt.previewUnitActionNineteen();
            case 8:
                return ContentCardViewKt.imageSupportingPreviewAction();
            case 9:
                return ContentCardViewKt.detailsRowPreviewAction();
            case 10:
                return ContentCardViewKt.bottomIconPreviewAction();
            case 11:
                return ContentCardViewKt.regularPreviewAction();
            case 12:
                return ContentCardViewKt.detailsTextPreviewAction();
            case 13:
                return ContentCardViewKt.footerPreviewAction();
            case 14:
                return ContentCardViewKt.primaryTextPreviewAction();
            case 15:
                return ContentCardViewKt.secondaryTextPreviewAction();
            case 16:
                return ContentCardViewKt.supportingIconPreviewAction();
            case 17:
                return ContentStateView.Model.doNothing();
            case 18:
                return ContentStateViewKt.emptyDefaultAction();
            case 19:
                return ContentStateViewKt.emptyContentAction();
            case 20:
                return ContentStateViewKt.emptyLottieAction();
            case 21:
                return ContentStateViewKt.emptyPreviewAction();
            case 22:
                return DialogViewKt.emptyAction();
            case 23:
                return HeaderView.Action.defaultOnTextClick();
            case 24:
                return HeaderView.Action.defaultOnClick();
            case 25:
                return HeaderViewKt.previewLambda10();
            case 26:
                return HeaderViewKt.previewLambda12();
            case 27:
                return HeaderViewKt.previewLambda14();
            case 28:
                return OrderCardViewKt.ignoreAllViewPreviewClick();
            // This catches every index outside 0 to 28, such as 29 or -1.
            default:
                return OrderCardViewKt.ignoreStandardCardClick();
        }
    }
}
