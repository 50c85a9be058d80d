package com.lannotix.callback;

import com.lannotix.homepage.model.ProductTileDetail;
import com.lannotix.model.HomeScreenTilesModel;

/**
 * What the screens and lists of the host activity hand back to it: closing, a chosen passenger,
 * a fee, a flight search or an offer link. MainActivity implements it and
 * only closes; each screen overrides what it hands back.
 */
public interface ActionCallBack {

    void closeScreen();

    default void onPassengerSelected(String passenger, boolean fromList) {
    }

    default void onCacheFeeChanged(double cacheFee) {
    }

    default void onAction(String url) {
    }

    default void onActionClick(String url, String title) {
    }

    default void onSearchFlight(String origin, String destination) {
    }

    /** The date graph's Next: search flights for the chosen dates now. */
    default void proceedToSearch(com.lannotix.model.SearchInfoModel searchInfo) {
    }

    /** The date graph's Next when the search has a further step before the results. */
    default void proceedToNextStep(com.lannotix.model.SearchInfoModel searchInfo) {
    }

    /** The calendar's search button: the chosen dates are in the search's departure and return names. */
    default void onDatesSelected(com.lannotix.model.SearchInfoModel searchInfo) {
    }

    default void handleHomeScreenProductTilesClick(ProductTileDetail item, int position) {
    }

    /** A home-screen tile that was tapped. */
    default void onItemClick(HomeScreenTilesModel item) {
    }
}
