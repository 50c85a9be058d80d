/*
 * Holds two captured values whose types depend on the index and combines them with the invoke
 * argument to build or wire up a view. Most cases build a view from an adapter or model plus a
 * list, a drawable or a second model, with the argument serving as the Context. Case 0 instead
 * handles a selected calendar day using a LocalDate and a MutableState. The default case attaches
 * two Function0 actions to an existing ProductView passed as the argument.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;

import com.lannotix.phoenix.adapter.FeatureDiscoveryAdapter;
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapter;
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter;
import com.lannotix.phoenix.adapters.CarouselsViewPagerAdapter;
import com.lannotix.phoenix.adapters.EpisodeListAdapter;
import com.lannotix.phoenix.models.FeatureDiscovery;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

public final class ListItemFactory implements Function1 {
    // Selects which factory or handler receives the two captured values.
    public final int index;
    /**
     * Typed as Object so that one class covers every case. first and second must be the types the
     * chosen index casts them to, otherwise invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ListItemFactory(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                LocalDate localDate = (LocalDate) this.first;
                MutableState mutableState = (MutableState) this.second;
                // The argument here is a DatePickerView.CalendarDay, not a Context, so this case
                // cannot be called the same way as the view-building cases.
                return DatePickerViewKt$DatePickerView$2$1$1.onRangeDaySelected(localDate, mutableState, (DatePickerView.CalendarDay) obj);
            case 1:
                // Cases 1 and 3 pair a model with a Drawable, while cases 2 and 4 pair an adapter
                // with a List of items. The List is passed on without any check of its element
                // type.
                return BoardingPassPassengerView.Companion.createView((BoardingPassPassengerView.Model) this.first, (Drawable) this.second, (Context) obj);
            case 2:
                BoardingPassPassengerAdapter boardingPassPassengerAdapter = (BoardingPassPassengerAdapter) this.first;
                List list = (List) this.second;
                return BoardingPassPassengersView.Companion.createView(boardingPassPassengerAdapter, list, (Context) obj);
            case 3:
                return BoardingPassSegmentView.Companion.createView((BoardingPassSegmentView.Model) this.first, (Drawable) this.second, (Context) obj);
            case 4:
                BoardingPassSegmentsAdapter boardingPassSegmentsAdapter = (BoardingPassSegmentsAdapter) this.first;
                List list2 = (List) this.second;
                return BoardingPassSegmentsView.Companion.createView(boardingPassSegmentsAdapter, list2, (Context) obj);
            case 5:
                CarouselsViewPagerAdapter carouselsViewPagerAdapter = (CarouselsViewPagerAdapter) this.first;
                return CarouselsView.Companion.createCarouselsView(carouselsViewPagerAdapter, (CarouselsView.Model) this.second, (Context) obj);
            case 6:
                EpisodeListAdapter episodeListAdapter = (EpisodeListAdapter) this.first;
                return EpisodesListView.Companion.createView(episodeListAdapter, (EpisodesListView.Model) this.second, (Context) obj);
            case 7:
                FeatureDiscoveryAdapter featureDiscoveryAdapter = (FeatureDiscoveryAdapter) this.first;
                return FeatureDiscoveryListView.Companion.createView(featureDiscoveryAdapter, (FeatureDiscovery) this.second, (Context) obj);
            default:
                // Reached by index 8 and by any unlisted value. The argument must be the
                // ProductView that receives both Function0 values, in first, second order.
                return ProductView.Companion.bindClickListeners((Function0) this.first, (Function0) this.second, (ProductView) obj);
        }
    }
}
