/*
 * Adapts a one-argument callback to two unrelated helpers chosen by kind, each getting the
 * captured content and item plus the argument. The item field is untyped, so kind 0 needs a
 * ListView.Model and any other kind a MutableIntState, or the cast throws.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.runtime.MutableIntState;

import com.lannotix.phoenix.ui.components.ListView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function1 {
    public final Function2 content;
    public final Object item;
    public final int kind;

    public ListItemLambda(int data, Object item, Function2 content) {
        this.kind = data;
        this.content = content;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // Unboxing to boolean throws on a null argument.
                boolean p0_target = (Boolean) p0;
                return SearchableListPageViewKt$ListItem$2.ListView$lambda$0$lambda$5$lambda$4(
                    this.content,
                    (ListView.Model) this.item,
                    p0_target
                );
            default:
                int i = (Integer) p0;
                // Here the argument must be a non-null Integer.
                return StoriesPageViewKt.observeAutoConfig$lambda$0(this.content, (MutableIntState) this.item, i);
        }
    }
}
