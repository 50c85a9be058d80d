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

    default void handleHomeScreenProductTilesClick(ProductTileDetail item, int position) {
    }

    /** A home-screen tile that was tapped. */
    default void onItemClick(HomeScreenTilesModel item) {
    }
}
