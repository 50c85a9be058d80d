/*
 * Serves a list-item selection callback and a tab selection callback through one Function2. Each
 * constructor fixes $variant and fills the shared Object fields, which invoke casts back for that
 * variant.
 */
package com.lannotix.phoenix.components;

import android.net.Uri;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionIconComposable implements Function2 {
    // picks which callback the call is forwarded to
    public final int $variant;
    public final MutableState $state;
    // a Function1, or a SnapshotStateList of tabs
    public final Object $handlerOrItems;
    // a Function1, or a MutableIntState
    public final Object $handlerOrIndex;
    // a MutableState, or a Uri
    public final Object $stateOrUri;

    /**
     * Tab form, selector 1: the SnapshotStateList, the index state and the Uri go into the shared
     * fields.
     */
    public SelectionIconComposable(MutableState state, SnapshotStateList stateList, MutableIntState indexState, Uri uri) {
        $variant = 1;
        $state = state;
        $handlerOrItems = stateList;
        $handlerOrIndex = indexState;
        $stateOrUri = uri;
    }

    /**
     * List form, selector 0: the first Function1 goes to $handlerOrItems, the second to
     * $handlerOrIndex, and listState to $stateOrUri.
     */
    public SelectionIconComposable(Function1 function1, MutableState state, Function1 dismissResolver, MutableState listState) {
        $variant = 0;
        $handlerOrItems = function1;
        $state = state;
        $handlerOrIndex = dismissResolver;
        $stateOrUri = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two forms take their arguments in opposite shapes. Selector 0 expects a
        // ListView.Model then a Boolean, and selector 1 expects an Integer index then a
        // TabsView.Model.
        switch ($variant) {
            case 0:
                ListView.Model listViewModel = (ListView.Model) obj;
                Boolean isSelected = (Boolean) obj2;
                Function1 resolveDismiss = (Function1) $handlerOrIndex;
                MutableState listState = (MutableState) $stateOrUri;
                return TextFieldViewKt$SelectionFieldView$2$1.onItemSelected((Function1) $handlerOrItems, $state, resolveDismiss, listState, listViewModel, isSelected);
            default:
                // Unboxing a null index throws NullPointerException.
                int index = ((Integer) obj).intValue();
                TabsView.Model tabsModel = (TabsView.Model) obj2;
                MutableIntState indexState = (MutableIntState) $handlerOrIndex;
                Uri uri = (Uri) $stateOrUri;
                return IconViewKt.onTabSelected($state, (SnapshotStateList) $handlerOrItems, indexState, uri, index, tabsModel);
        }
    }
}
