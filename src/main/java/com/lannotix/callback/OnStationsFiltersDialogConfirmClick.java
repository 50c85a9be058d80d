package com.lannotix.callback;

import com.lannotix.holder.ConstantHolder;

/**
 * The selected layover range comes as whole minimum and maximum hours; the stops choice is an enum.
 */
public interface OnStationsFiltersDialogConfirmClick {
    void onStationsFilterConfirm(int minHours, int maxHours, ConstantHolder.STOPS_SELECTION_TYPE stopsSelectionType);

}
