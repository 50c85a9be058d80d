/*
 * Defers a stored Function0 to one of four forwarding helpers, chosen by classId when invoke is
 * called; the helper receives the stored action and its return value becomes the result. Selectors
 * 0 to 2 pick specific helpers, and any other value uses TextFieldViewKt.invokeAndReturnTrue.
 */
package com.lannotix.phoenix.ui.components;

import kotlin.jvm.functions.Function0;

public final class CallbackForwarder implements Function0 {
    public final int classId;
    public final Function0 action;

    public CallbackForwarder(Function0 function0, int i) {
        this.classId = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ProductTileViewKt$ProductTileView$2$1$1.invokeClickCallback(this.action);
            case 1:
                return LabelViewKt.invokeLabelAction(this.action);
            case 2:
                return RadioButtonGroupViewKt.invokeItemSelection(this.action);
            default:
                return TextFieldViewKt.invokeAndReturnTrue(this.action);
        }
    }
}
