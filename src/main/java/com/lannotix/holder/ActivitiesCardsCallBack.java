/*
 * Callback that receives a connection result and an integer code when activities load.
 */
package com.lannotix.holder;

public class ActivitiesCardsCallBack {

    public interface GetCallBack {
        void onActivitiesLoaded(ConnectionHolder.ConnResult result, int code);
    }
}
