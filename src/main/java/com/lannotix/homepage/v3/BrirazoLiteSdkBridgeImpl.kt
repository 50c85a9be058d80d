/*
 * Connects the Brirazo Lite SDK to the home screen. Consent and unlink requests are forwarded to
 * the static homePageBridge on HomeFragmentV3, and their results come back as StateFlows. User
 * data for the SDK is read from the fragment's preference helper, and button clicks lead to
 * app-store redirects, update prompts or analytics events. When homePageBridge is null, requests
 * are dropped silently and the flow getters return a fresh flow already in the ERROR state.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.brirazo.libs.BrirazoLiteSdkBridge
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.models.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BrirazoLiteSdkBridgeImpl (private val fragment: HomeFragmentV3)  : BrirazoLiteSdkBridge {

    override fun callConsentAPI() {
        HomeFragmentV3.homePageBridge?.getConsentId()
    }

    override fun callUnlinkBriraZo() {
        HomeFragmentV3.homePageBridge?.unLinkBriraZo()
    }

    override fun getConsentIdFlow(): StateFlow<ResponseData> {
        // A missing bridge gives a new flow on every call, so collectors see ERROR with null data
        // and never receive an update.
        return HomeFragmentV3.homePageBridge?.getConsentResponseDataFlow() ?: MutableStateFlow<ResponseData>(ResponseData(State.ERROR, null))
    }

    override fun getDownLoadAppUrl(): String {
        return CoreManager.getString("brirazo_download_url")
    }

    override fun getUnLinkBriraZoFlow(): StateFlow<ResponseData> {
        return HomeFragmentV3.homePageBridge?.getBriraZoUnlinkFlow() ?: MutableStateFlow<ResponseData>(ResponseData(State.ERROR, null))
    }

    override fun getUserPhoneNumber(): String {
        // Only numbers stored with dialing code 60 are passed on, and any other code gives an
        // empty string.
        return if(fragment.iPreferenceHelper.dialingCode== "60"){
            fragment.iPreferenceHelper.phoneNumber
        }else{
            ""
        }
    }

    override fun getUserProfile(): UserProfile {
        // First and last name are joined with one space, so an empty part leaves a leading or
        // trailing space.
        return UserProfile(
            "${fragment.iPreferenceHelper.userFirstName} ${fragment.iPreferenceHelper.userLastName}",
            fragment.iPreferenceHelper.userGender,
            fragment.iPreferenceHelper.userNationality,
            fragment.iPreferenceHelper.DOB,
            fragment.iPreferenceHelper.personalEmail
        )
    }

    override fun onForceUpdateButtonClick() {
        // The stored USER_COUNTRYCODE, or an empty string when it is unset, is passed along with
        // the context, which is null if the fragment is detached.
        CoreUtils.reidrectToAppStore(fragment.iPreferenceHelper.sharedPreference.getString(
            "USER_COUNTRYCODE",
            ""), fragment.context)
    }

    override fun onOptionalUpdateButtonClick() {
        try {
            // Without a context nothing is shown or saved.
            fragment.context?.let {
                val latestAppUpdate = CoreManager.handleLobAppUpdate(
                    it,fragment.parentFragmentManager,
                    "brirazo_lite" ,
                    "brirazo_lite",
                    false
                )

                // The optional update version is saved under the "brirazo_lite" key.
                fragment.iPreferenceHelper.setLobAppUpdate(
                    "brirazo_lite",
                    latestAppUpdate.optionalUpdateVersion.toString()
                )
            }
        } catch (ex: Exception) {
            // Any failure in the update check or in saving the version is only logged, so the
            // click does not crash the fragment.
            CrashlyticsHolder.logException(
                "showUpdateDialog: Saving LOB brirazo_lite App Update Preference failed with ${ex}"
            )
        }
    }

    override fun resetConsentFlowData() {
        HomeFragmentV3.homePageBridge?.resetConsentId()
    }

    override fun resetUnlinkFlowData() {
        HomeFragmentV3.homePageBridge?.resetUnLinkBriraZo()
    }

    override fun sendAnalyticsEvent(
        action: String?,
        category: String?,
        label: String?,
        screenName: String?,
        shouldAppendBrirazoID: Boolean?
    ) {
        // Null category and action become empty strings, and screenName passes through as is. With
        // appending on and label "x", the sent label is the stored brirazoId, a pipe, then "x".
        fragment.analyticsWrapper.trackEvent(
            screenName = screenName,
            category = category.orEmpty(),
            action = action.orEmpty(),
            label = if (shouldAppendBrirazoID == true && label != null) {
                "${fragment.iPreferenceHelper.brirazoId}|$label"
            } else {
                // This branch runs when appending is off or the label is null, so a null label is
                // sent as an empty string with no id.
                label.orEmpty()
            },
        )
    }

    override fun trackDownloadNowButtonClick() {
        // Both tracking calls send the stored brirazoId with the click.
        fragment.analyticsWrapper.trackBriraZoLiteDownload(fragment.iPreferenceHelper.brirazoId)
    }

    override fun trackUpgradeNowButtonClick() {
        fragment.analyticsWrapper.trackBriraZoLiteUpgradeButton(fragment.iPreferenceHelper.brirazoId)
    }
}
