package com.lannotix.callback;

import com.lannotix.model.SSRItemModel;

/**
 * Selections and removals are addressed by member index and journey index.
 */
public interface SSRSelectionItemModelCallBack {

    public void onSsrSelected(int member, int journeyIndex, SSRItemModel ssrItemModel);
    public void onSsrRemoved(int member, int journeyIndex);
    public void onSsrToggled(int passID, int viewID, boolean enabled);

}
