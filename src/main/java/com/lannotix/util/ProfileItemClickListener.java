package com.lannotix.util;

import com.lannotix.model.DrawerModel;

/**
 * Receives taps on a profile list row (RVProfileAdapter) with the row's DrawerModel.
 */
public interface ProfileItemClickListener {
    void onProfileItemClick(DrawerModel item);
}
