/*
 * Maps a fixed integer code to one parameterless helper from the label group, button, chip group
 * or chip view code, so one class serves thirty distinct targets. Each invoke reads kind and
 * returns whatever that helper returns, and nothing is kept between calls.
 */
package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function0;

/**
 * Parameterless callbacks of the label group, button, chip group and chip views, selected by {@code kind}.
 */
public final class ClickActionFactory implements Function0<Object> {
    /**
     * Codes 0 to 28 each pick one helper. Every other value, negative or above 28, falls to the
     * chip start-icon helper in the default branch, so an out-of-range code does not fail but runs
     * that helper.
     */
    public final int kind;

    public ClickActionFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes are grouped by owner: 0 is the label group, 1 to 20 the button view, 21 to 26 the
        // chip group and 27 onward the chip view. A new helper needs a new case before default,
        // because renumbering would change what instances built with existing codes run.
        switch (this.kind) {
            case 0:
                return LabelGroupViewKt$LabelGroupView$3.previewNoOpAccessibility();
            case 1:
                return ButtonViewKt.noOpRightB();
            case 2:
                return ButtonViewKt.noOpRightC();
            case 3:
                return ButtonViewKt.noOpRight30();
            case 4:
                return ButtonViewKt.noOpAction();
            case 5:
                return ButtonViewKt.noOpLeftA();
            case 6:
                return ButtonViewKt.noOpLeftB();
            case 7:
                return ButtonViewKt.noOpLeft30();
            case 8:
                return ButtonViewKt.noOpCallbackBoth();
            case 9:
                return ButtonViewKt.noOpCallbackLeft15();
            case 10:
                return ButtonViewKt.noOpCallbackLeftResponsive();
            case 11:
                return ButtonViewKt.noOpCallbackRightResponsive();
            case 12:
                return ButtonViewKt.noOpDetailCallback1();
            case 13:
                return ButtonViewKt.noOpDetailCallback2();
            case 14:
                return ButtonViewKt.noOpRightA();
            case 15:
                return ButtonViewKt.noOpBisCallback();
            case 16:
                return ButtonViewKt.noOpLeftBCallback();
            case 17:
                return ButtonViewKt.noAction();
            case 18:
                return ButtonViewKt.noOpPrimaryClick();
            case 19:
                return ButtonViewKt.noOpSecondaryClick();
            case 20:
                return ButtonViewKt.noOpTertiaryClick();
            case 21:
                return ChipGroupViewKt.noOpAction2();
            case 22:
                return ChipGroupViewKt.noOpAction4();
            case 23:
                return ChipGroupViewKt.noOpAction6();
            case 24:
                return ChipGroupViewKt.noOpCallback();
            case 25:
                return ChipGroupViewKt.noOpCallback2();
            case 26:
                return ChipGroupViewKt.noOpCallback3();
            case 27:
                return ChipViewKt.noOpChipClick();
            case 28:
                return ChipViewKt.noOpDismiss();
            default:
                return ChipViewKt.noOpStartIconClick();
        }
    }
}
