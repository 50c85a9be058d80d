package com.brirazo.libs

import androidx.annotation.Keep
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.UserProfile
import kotlinx.coroutines.flow.StateFlow

/**
 *
 * BrirazoLiteSdkBridge
 *
 * Interface that defines the communication bridge between the host app and the BriraZo SDK.
 *
 * This bridge allows the BriraZo SDK to request information or trigger actions
 * from the host app, such as retrieving user info,
 * tracking analytics events, or handling app update prompts.
 *
 * It also defines observable StateFlow values to react to consent and unlink flows.
 */

@Keep
interface BrirazoLiteSdkBridge {

    /**
     * Sends an analytics event from the SDK to the host app.
     *
     * @param action Optional analytics action.
     * @param category Optional analytics category.
     * @param label Optional analytics label.
     * @param screenName Optional screen name for screen-view tracking.
     * @param shouldAppendBrirazoID Whether to append the BriraZo ID automatically (default is false).
     */
    fun sendAnalyticsEvent(
        action: String? = null,
        category: String? = null,
        label: String? = null,
        screenName: String? = null,
        shouldAppendBrirazoID: Boolean? = false
    )

    /**
     * Retrieves the URL used to download the app.
     */
    fun getDownLoadAppUrl(): String
    /**
     * Returns the user's phone number as known by the host app.
     */
    fun getUserPhoneNumber(): String

    /**
     * Returns the user's profile details from the host app.
     */
    fun getUserProfile(): UserProfile

    /**
     * Triggered when the user clicks the optional update button.
     */
    fun onOptionalUpdateButtonClick()

    /**
     * Triggered when the user clicks the force update button.
     */
    fun onForceUpdateButtonClick()

    /**
     * Called by the SDK to initiate a consent flow through the host app.
     */
    fun callConsentAPI()

    /**
     * Requests unlinking the user’s BriraZo account from the host app.
     */
    fun callUnlinkBriraZo()

    /**
     * Observable flow indicating completion or status of the unlink BriraZo operation.
     */
    fun getUnLinkBriraZoFlow(): StateFlow<ResponseData>

    /* Observable flow emitting the result of the consent API call (ID or ResponseData). */
    fun getConsentIdFlow(): StateFlow<ResponseData>
    /**
     * Resets internal unlink flow data.
     */
    fun resetUnlinkFlowData()

    /**
     * The consent and unlink flows are StateFlows that keep their last value for new collectors,
     * so this reset pairs with getConsentIdFlow the way resetUnlinkFlowData pairs with
     * getUnLinkBriraZoFlow.
     */
    fun resetConsentFlowData()

    /**
     * Analytics hook for the download-now button; the host decides what to record.
     */
    fun trackDownloadNowButtonClick()

    /**
     * Analytics hook for the upgrade-now button, separate from onForceUpdateButtonClick and
     * onOptionalUpdateButtonClick.
     */
    fun trackUpgradeNowButtonClick()
}
