/*
 * Three no-argument callbacks, each passing the one captured target to its handler. Case 0 runs
 * the menu anchor action, case 1 the snackbar action, and any other case the icon preview action.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.material.SnackbarData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

// No-argument callbacks that delegate to the captured object.
public final class NoArgSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Its required type follows the case: ExposedDropdownMenuScopeHelper, SnackbarData or
     * ArrayList. The cast is checked only when invoke runs.
     */
    public final Object target;

    public NoArgSupplier(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ExposedDropdownMenuScopeHelper$menuAnchor$2.menuAnchorAction((ExposedDropdownMenuScopeHelper) this.target);
            case 1:
                return SnackbarViewKt$SnackbarView$1$1.onSnackbarAction((SnackbarData) this.target);
            default:
                return IconViewKt.iconViewPreviewAction((ArrayList) this.target);
        }
    }
}
