/*
 * Captures everything a tiles view needs except a Context. When invoked with a Context, it calls
 * TilesView.Companion.createTilesView with the stored values followed by that Context and returns
 * the result. A new call is made on each invoke.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import com.lannotix.phoenix.adapters.TilesAdapter;
import com.lannotix.phoenix.adapters.TilesAdapterListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TilesClickContextMapper implements Function1 {
    public final TilesAdapter adapter;
    public final List items;
    public final int spanCount;
    /**
     * The width, spacing and height are boxed and may be null. They are passed through unchanged,
     * so how a null is handled depends on createTilesView.
     */
    public final Float width;
    public final Integer spacing;
    public final Float height;
    public final TilesAdapterListener listener;

    public TilesClickContextMapper(TilesAdapter tilesAdapter, List list, int i, Float f, Integer num, Float f2, TilesAdapterListener tilesAdapterListener) {
        this.adapter = tilesAdapter;
        this.items = list;
        this.spanCount = i;
        this.width = f;
        this.spacing = num;
        this.height = f2;
        this.listener = tilesAdapterListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The Context is the last argument, and an argument that is not a Context throws
        // ClassCastException.
        return TilesView.Companion.createTilesView(this.adapter, this.items, this.spanCount, this.width, this.spacing, this.height, this.listener, (Context) obj);
    }
}
