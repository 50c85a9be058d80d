package com.lannotix.callback;

import com.lannotix.holder.ConstantHolder;

/**
 * Minimum layover comes split into hours and minutes; the stops choice is an enum.
 */
public interface OnStationsFiltersDialogConfirmClick {
    void onStationsFilterConfirm(int minLayoverHours, int minLayoverMins, ConstantHolder.STOPS_SELECTION_TYPE stopsCount);

}
