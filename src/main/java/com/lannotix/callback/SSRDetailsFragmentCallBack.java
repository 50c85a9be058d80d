/*
 * Returns the SSR details fragment being destroyed together with the booking model it updated.
 */
package com.lannotix.callback;

import com.lannotix.fragment.SSRDetailsFragment;
import com.lannotix.model.BookingInfoModel;

public interface SSRDetailsFragmentCallBack {

    public void onSsrDetailsUpdated(SSRDetailsFragment destroyingFragment,BookingInfoModel bookingInfoModel);

}
