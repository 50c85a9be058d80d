package com.lannotix.callback;

/**
 * What the screens and lists of the host activity hand back to it: closing, a chosen passenger,
 * a fee, a flight search or an offer link. MainActivity implements it.
 */
public interface ActionCallBack {

    void closeScreen();

    void onPassengerSelected(String passenger, boolean fromList);

    void onCacheFeeChanged(double cacheFee);

    void onAction(String url);

    void onActionClick(String url, String title);

    void onSearchFlight(String origin, String destination);
}
