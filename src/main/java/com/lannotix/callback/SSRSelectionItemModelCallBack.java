package com.lannotix.callback;

import com.lannotix.model.SSRItemModel;

/**
 * Each call gives the passenger's position and the SSR row's selected icon (a drawable id), which
 * tells which SSR it is.
 */
public interface SSRSelectionItemModelCallBack {

    public void onSsrSelected(int passID, int viewID, SSRItemModel ssrItemModel);
    public void onSsrRemoved(int passID, int viewID);
    public void onSsrToggled(int passID, int viewID, boolean enabled);

}
