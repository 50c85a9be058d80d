package com.lannotix.callback;

import com.lannotix.holder.ConnectionHolder;

/**
 * Guest actions, identified by a ConnectionHolder.GuestCallBackType, with a position and
 * visibility.
 */
public interface GuestCallBack {

    /**
     * Callback that notifies callback that required action performed!
     */
    void onGuestResult(ConnectionHolder.GuestCallBackType types, int position, boolean visible);
}
