/*
 * Zero-argument callback holder for order card and product tile group previews. classId picks one
 * of thirty no-argument functions, and invoke returns that function's result. Ids 0 through 3 call
 * OrderCardViewKt and every other id calls ProductTileGroupViewKt. The id-to-function mapping
 * exists only in this switch, so renumbering a case changes what callers built with that id run.
 */
package com.lannotix.phoenix.ui.widgets;

import kotlin.jvm.functions.Function0;

public final class WidgetDefaultsSupplier implements Function0 {
    // Selects which preview callback this instance runs.
    public final int classId;

    /**
     * The id is the only captured input.
     */
    public WidgetDefaultsSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            // Ids 0 to 3 are order card preview callbacks: card details click, card action, flight
            // click and insurance click.
            case 0:
                return OrderCardViewKt.ignoreStandardCardDetailsClick();
            case 1:
                return OrderCardViewKt.ignoreStandardCardAction();
            case 2:
                return OrderCardViewKt.ignoreFlightPreviewClick();
            case 3:
                return OrderCardViewKt.ignoreInsurancePreviewClick();
            // From id 4 on, targets alternate among grid-horizontal, grid-vertical, view, vertical
            // and horizontal preview actions, so the id does not follow the suffix number; for
            // example id 4 calls invokeGridHorizontalPreviewAction57 while id 14 calls
            // invokeGridHorizontalPreviewAction59.
            case 4:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction57();
            case 5:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction76();
            case 6:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction78();
            case 7:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction80();
            case 8:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction82();
            case 9:
                return ProductTileGroupViewKt.invokeGridVerticalPreviewAction84();
            case 10:
                return ProductTileGroupViewKt.invokeViewPreviewAction14();
            case 11:
                return ProductTileGroupViewKt.invokeViewPreviewAction16();
            case 12:
                return ProductTileGroupViewKt.invokeViewPreviewAction18();
            case 13:
                return ProductTileGroupViewKt.invokeViewPreviewAction20();
            case 14:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction59();
            case 15:
                return ProductTileGroupViewKt.invokeViewPreviewNestedAction22();
            case 16:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction27();
            case 17:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction29();
            case 18:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction31();
            case 19:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction33();
            case 20:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction35();
            case 21:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction37();
            case 22:
                return ProductTileGroupViewKt.invokeVerticalPreviewAction39();
            case 23:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction61();
            case 24:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction42();
            case 25:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction44();
            case 26:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction46();
            case 27:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction48();
            case 28:
                return ProductTileGroupViewKt.invokeHorizontalPreviewAction50();
            // Any id above 28, or below 0, returns invokeGridHorizontalPreviewAction63.
            default:
                return ProductTileGroupViewKt.invokeGridHorizontalPreviewAction63();
        }
    }
}
