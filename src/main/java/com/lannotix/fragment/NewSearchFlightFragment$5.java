/*
 * Stores the payload of the token request made when an origin is resolved, so that searchFlights
 * can put it into the deep-link parameters.
 */
package com.lannotix.fragment;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;

class NewSearchFlightFragment$5 implements ConnectionCallBack.GetObjectCallBack {
    final NewSearchFlightFragment fragment;

    NewSearchFlightFragment$5(NewSearchFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ConnectionHolder.ConnResult result, String message, Object obj) {
        // The result code is not read: whatever object arrives is cast to String, and a null
        // payload clears the token.
        this.fragment.pwaToken = (String) obj;
    }
}
