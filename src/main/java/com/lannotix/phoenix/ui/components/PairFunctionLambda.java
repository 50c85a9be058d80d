/*
 * Four two-argument callbacks that capture nothing but the case number. They handle a disabled tab
 * selection, a text model's default value change, a text preview value change and a toggle
 * preview.
 */
package com.lannotix.phoenix.ui.components;

import com.lannotix.phoenix.components.TabsView;

import kotlin.jvm.functions.Function2;

// Stateless two-argument callbacks of the tabs, text and toggle views.
public final class PairFunctionLambda implements Function2 {
    /**
     * Values other than 0, 1 and 2 all select the toggle preview handler, whose arguments are cast
     * to Boolean.
     */
    public final int caseIndex;

    public PairFunctionLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Arguments are only cast, not unboxed, so null Integer or Boolean values pass
                // through to the handlers.
                return TabsViewKt.onStyleDDisabledTabSelected((Integer) obj, (TabsView.Model) obj2);
            case 1:
                return TextView.Model.defaultValueChange((String) obj, (String) obj2);
            case 2:
                return TextViewKt.onPreviewValueChange((String) obj, (String) obj2);
            default:
                return ToggleViewKt.onPreviewToggle((Boolean) obj, (Boolean) obj2);
        }
    }
}
