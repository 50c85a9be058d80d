/*
 * Runs the home screen's start-up sequence. It handles location permission once, sends analytics,
 * starts a batch of fetches, syncs a stored wallet id and clears saved location choices. It then
 * decides on profile and phone verification from the first values of two flows. Two child
 * coroutines on the given scope handle the announcement and out-of-country checks and the
 * side-panel CMS loading, so their delays do not hold up the rest of run. Because run suspends on
 * first() and firstOrNull(), the steps after them wait until those flows emit.
 */
package com.lannotix.homepage.v3

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.sso.userInfo.model.toUserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Initialization effect of HomeFragmentV3.ThemedContent: tracking, data fetches,
 * profile and phone verification checks and background tasks.
 */
internal class ThemedContentInitEffect(
    private val fragment: HomeFragmentV3,
    private val wrapper: AnalyticsWrapper?,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        // handleLocationPermission runs only while this flag is false, and the flag is set right
        // after, so later calls of run skip that step.
        val isContentLoadedOnce = fragment.homePageViewModel.isExecuteOnceContentCompleted()
        if (!isContentLoadedOnce) {
            fragment.handleLocationPermission()
            fragment.homePageViewModel.setExecuteOnceContentCompleted(true)
        }
        wrapper?.trackHomeScreenViewEvent()
        fragment.homePageViewModel.checkSuperPlusSubscription()
        fragment.homePageViewModel.fetchLobHistoryData()
        fragment.homePageViewModel.fetchHomeData()
        fragment.userInfoViewModel.fetchLifeProfileInfo()
        fragment.setBrirazoLiteSdkBridge()
        fragment.accountViewModelv2.fetchAccountData(false)

        // The wallet id is pushed only when a temporary one is stored; if homePageBridge is null,
        // the update is silently skipped.
        if (fragment.iPreferenceHelper.tempWalletID.isNotEmpty()) {
            HomeFragmentV3.homePageBridge?.updateUserWalletId(
                UpdateUserInfoRequest(wallet = fragment.iPreferenceHelper.tempWalletID)
            )
        }

        // Both saved selections are reset on every run, so a location chosen earlier is not
        // carried forward.
        fragment.iPreferenceHelper.selectedUserLocation = null
        fragment.iPreferenceHelper.selectedUserCountryCode = null

        // The comparison below uses == true, so a null emission counts as not required.
        val isRequired = fragment.homePageViewModel.checkIfPhoneVerificationIsRequired().first()
        // If userFlow is null or emits nothing, the let block below is skipped: no profile or
        // phone verification happens and _verifyOtp keeps its value.
        val user = fragment.homePageViewModel.userFlow()?.firstOrNull()
        user?.toUserInfoResponse()?.let { userInfo ->
            fragment.handleUserProfileVerification(userInfo)
            // Both names must be set. For example, isRequired true with an unset lastName takes
            // the else branch and resets _verifyOtp to null.
            if (isRequired == true && userInfo.firstName.isSet() && userInfo.lastName.isSet()) {
                fragment.handlePhoneNumberVerification()
            } else {
                fragment.homePageViewModel._verifyOtp.value = null
            }
        }

        // Merge eligibility is checked only while the flag is on and the combine-accounts dialog
        // has not yet been shown.
        if (CoreManager.isFlagEnabled("enable_combine_accounts")
            && !fragment.preferenceHelper.isCombineAccountsDialogDisplayed) {
            fragment.homePageViewModel.checkMergeEligibility()
        }

        fragment.homePageViewModel.checkAndShowPasskeyBottomSheet()

        scope.launch {
            val isPromotionResetEnabled = CoreManager.isFlagEnabled(AppConfigProvider.ENABLE_PROMOTION_RESET)
            // When the promotion reset flag is on, the announcement check is skipped entirely.
            if (fragment.homeAnnouncementHandler.isAnnouncementEnabled() && !isPromotionResetEnabled) {
                delay(1500)
                // If remote config is still null after the 1500 ms wait, no announcement is shown
                // and this code does not retry.
                fragment.homePageViewModel.remoteConfigDataFlow.value?.let { remoteConfig ->
                    fragment.homeAnnouncementHandler.checkAndShowAnnouncement(
                        userDetails = SsoManager.userDetailsFlow.value,
                        remoteConfigAnnouncement = remoteConfig.announcements,
                        onAnnouncementDetailReceived = { selectedAnnouncementDetail ->
                            fragment.homePageViewModel.selectedAnnouncementDetail = selectedAnnouncementDetail
                        }
                    )
                }
            }

            // This flag is read before the mismatch check further down sets it. So a mismatch
            // found in this coroutine shows the dialog only on a later run.
            if (fragment.userInfoViewModel.isOutOfCountryDialogDisplayed) {
                fragment.userInfoViewModel.showOutOfCountryDialog(0L)
            }

            // A null bridge counts as false, so the location mismatch check still runs.
            val isHawkei = HoldHelper.holdHelperBridge?.isHawkeiParnterProject() ?: false
            if (isHawkei.not()) {
                fragment.userInfoViewModel.apply {
                    val locationMismatchDialogShown = isLocationMismatchDialogShown()

                    if (locationMismatchDialogShown.not()) {
                        val previousLocation = fetchCountryLocation()
                        val clientCountryResponse = clientCountryPreference()
                        clientCountryResponse?.let {
                            val locationData = locationRepo.fetchCountryData()
                            val isCountryMatched =
                                locationData.region.equals(clientCountryResponse.countryCode, ignoreCase = true)
                            // Both conditions must hold. First, the fetched region must differ
                            // from the client country code, ignoring case. Second, the previous
                            // region must differ from that code exactly, with a missing one
                            // treated as "". For example, region "SG", client "MY" and previous
                            // "MY" leaves the flag alone, while a null previous region sets it.
                            if (!isCountryMatched && (previousLocation?.region ?: "") != it.countryCode) {
                                fragment.userInfoViewModel.isOutOfCountryDialogDisplayed = true
                            }
                        }
                    }
                }
            }
        }

        scope.launch {
            // The flag picks the source. When it is on, CMSHelper fetches by sidePanelCmsKey and
            // passes the result to updateSidePanelCmsMobile. When it is off, a
            // SIDE_PANEL/mobile.json URL is built and the result is stored as a string in
            // sidePanelData. A null CMS value skips both paths.
            if (CoreManager.isFlagEnabled(AppConfigProvider.ENABLE_BOTTOM_SHEET_DESIGN_CHANGE_HOMEPAGE)) {
                fragment.homePageViewModel.loadCMSDataFlow.value?.let {
                    CMSHelper().getCMSData(
                        fragment.requireContext(),
                        it.sidePanelCmsKey,
                        fragment::updateSidePanelCmsMobile
                    )
                }
            } else {
                fragment.homePageViewModel.loadCMSDataFlow.value?.let { loadCMSData ->
                    loadCMSData.findStaticAssetDataURL(
                        loadCMSData.downloadCountryCode,
                        loadCMSData.downloadEnvConfig,
                        "SIDE_PANEL",
                        "mobile.json"
                    ).getCMSJSONData(
                        fragment.requireContext(),
                        isLocalSaveRequired = false
                    ) {
                        fragment.homePageViewModel.sidePanelData = it.toString()
                    }
                }
            }
        }

        if (fragment.credolabViewModel.isCredoSdkEnabled()){
            fragment.credolabViewModel.buildCaldeBexServiceAndUpload()
        }

        if(HomeFragmentV3.isBriraZoDeeplinkRedirection){
            // The static flag is cleared before redirecting, so each time it is set produces only
            // one redirection.
            HomeFragmentV3.isBriraZoDeeplinkRedirection = false
            HomeFragmentV3.homePageBridge?.showLoadingDialog()
            fragment.bigpayliteRedirection()
        }

        if (SsoManager.isLoggedIn()) {
            // User identification is skipped when the fragment has no context.
            fragment.context?.let {
                fragment.moengageManager.identifyUser(it, SsoManager.getUserId())
            }
        }
    }
}
