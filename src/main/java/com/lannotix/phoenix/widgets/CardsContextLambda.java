/*
 * Builds a list view when given a Context. The adapter, item list and extra value stored at
 * construction are cast to the types that one of four view factories expects, and the factory's
 * result is returned. The constructor arguments must match the chosen variant, because every cast
 * happens only when invoke runs.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.phoenix.adapters.ChatWallpaperViewAdapter;
import com.lannotix.phoenix.adapters.CountriesViewAdapter;
import com.lannotix.phoenix.adapters.ProductCardsViewAdapter;
import com.lannotix.phoenix.adapters.ProductCardsViewListener;
import com.lannotix.phoenix.adapters.RecommendedContentViewAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// View factory taking a Context, shared by several list views; the variant picks the view.
public final class CardsContextLambda implements Function1 {
    public final int variant;

    public final RecyclerView.Adapter adapter;

    public final List items;

    /**
     * Holds a Float for variants 0 and 1 and a ProductCardsViewListener for every other variant.
     */
    public final Object extra;

    public CardsContextLambda(RecyclerView.Adapter adapter, List items, Object extra, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Context context = (Context) obj;
        switch (variant) {
            case 0:
                return ChatWallpapersView.Companion.createView((ChatWallpaperViewAdapter) this.adapter, this.items, (Float) this.extra, context);
            case 1:
                return CountriesView.Companion.createView((CountriesViewAdapter) this.adapter, this.items, (Float) this.extra, context);
            // Variants 2 and above also need items to be an ArrayList; any other List
            // implementation fails the cast with ClassCastException.
            case 2:
                return ProductCardsView.Companion.createView((ProductCardsViewAdapter) this.adapter, (ArrayList) this.items, (ProductCardsViewListener) this.extra, context);
            default:
                return RecommendedContentView.Companion.createView((RecommendedContentViewAdapter) this.adapter, (ArrayList) this.items, (ProductCardsViewListener) this.extra, context);
        }
    }
}
