package com.clevertap.android.xps;

import com.clevertap.android.sdk.pushnotification.PushConstants;

/**
 *  Constants
 */
public interface XpsConstants {

    /**
     * Interface {@link PushConstants.PushType} value  of a CleverTap push message
     */
    String xpsPushType = PushConstants.PushType.XPS.toString();
}
