/*
 * Callback that hands the clicked route station model to its listener.
 */
package com.lannotix.callback;

import com.lannotix.model.RouteStationDataModel;

public interface OnRouteClickListener {
    void onRouteClick(RouteStationDataModel routeStationDataModel);
}
