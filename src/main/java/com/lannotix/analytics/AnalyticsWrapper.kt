package com.lannotix.analytics

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The one door of every feature's analytics. Each track call becomes an [Event] named after it
 * (trackLoginGoogleClick -> "login_google_click") with its arguments as properties, and goes to
 * Snowplow and to the app's bridge (CNH analytics).
 */
class AnalyticsWrapper(private val context: Context, private val snowplowManger: SnowplowManger) {

    /** What the app adds to analytics: its user properties and its own event sink. */
    interface Bridge {
        fun collectUserProperties(): UserProperties
        fun trackEvent(event: Event, map: HashMap<String, Any>?)
        suspend fun trackUserProperties(userProperties: UserProperties)
        fun isLoggedIn(): Boolean = collectUserProperties().isLogin
        val isProductionRelease: Boolean get() = false
    }

    companion object {
        private var currentBridge: Bridge? = null

        val bridge: Bridge? get() = currentBridge

        /** Java and older callers reach the bridge through these holders. */
        val instance: Companion get() = this
        val bridgeHolder: Companion get() = this

        fun setBridge(bridge: Bridge?) {
            currentBridge = bridge
        }

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    fun trackEvent(event: Event, map: HashMap<String, Any>? = null) {
        snowplowManger.trackEvent(event)
        bridge?.trackEvent(event, map)
    }

    /** A GTM-style event: screen, category, action and label. */
    fun trackEvent(screenName: String?, category: String?, action: String?, label: String?, flightInfo: Any? = null) {
        val map = hashMapOf<String, Any>()
        screenName?.let { map["screen_name"] = it }
        flightInfo?.let { map["flight_info"] = it }
        trackEvent(Event(eventCategory = category, eventName = action ?: "", eventLabel = label), map)
    }

    fun trackScreenEvent(screenName: String, eventProperties: Map<String, String>? = null) {
        snowplowManger.trackScreenEvent(screenName)
        val map = hashMapOf<String, Any>("screen_name" to screenName)
        eventProperties?.let { map.putAll(it) }
        bridge?.trackEvent(Event(eventCategory = "screen", eventName = "screen_view", eventLabel = screenName), map)
    }

    private val appsFlyerManager by lazy { AppsFlyerManager() }

    fun setupAppsFlyer(context: Context, afDevKey: String, enableDebugLog: Boolean) =
        appsFlyerManager.initializeAppsFlyer(context, afDevKey, enableDebugLog)

    fun getAppsFlyerUID(context: Context): String = appsFlyerManager.getInstance().getAppsFlyerUID(context).orEmpty()

    /** MoEngage's push token and notification permission go through the app's MoengageManager (Koin). */
    private val moengageManager: MoengageManager get() = KoinJavaComponent.get(MoengageManager::class.java)

    fun pushFcmToMoengage(context: Context, token: String) = moengageManager.pushFcmToMoengage(context, token)

    fun handleNotificationPermissionWithMoengage(activity: Activity) = moengageManager.initializePushNotification(activity)

    /** A push payload that MoEngage recognises as its own is handed on to it. */
    fun isFromMoEngagePlatform(context: Context, data: Map<String, String>) = moengageManager.isFromMoEngagePlatform(context, data)

    /** AppsFlyer's uninstall tracking gets each new FCM token. */
    fun updateServerUninstallToken(context: Context, token: String) =
        appsFlyerManager.getInstance().updateServerUninstallToken(context, token)

    fun trackUserProperties(userProperties: UserProperties) {
        scope.launch { bridge?.trackUserProperties(userProperties) }
    }

    fun pushEvent(eventType: String, eventMap: Map<String, Any?>) {
        track(eventType, *eventMap.entries.map { it.key to it.value }.toTypedArray())
    }

    private val clarityManager = ClarityManager()

    /** The Clarity session recording this run, and its replay URL; null when none started. */
    val claritySessionId: String? get() = clarityManager.getSessionId()
    val claritySessionUrl: String? get() = clarityManager.getSessionUlr()

    fun updateFacesId(facesId: String) = track("update_faces_id", "faces_id" to facesId)

    fun setClarityCustomerId(customerId: String?) = track("set_clarity_customer_id", "customer_id" to customerId)

    fun initLibAiChatBot(chatBotId: String?) = track("init_lib_ai_chat_bot", "chat_bot_id" to chatBotId)

    fun showInboxRead() = track("show_inbox_read")

    fun showInboxUnread() = track("show_inbox_unread")

    private fun track(name: String, vararg properties: Pair<String, Any?>) {
        val map = hashMapOf<String, Any>()
        properties.forEach { (key, value) -> if (value != null) map[key] = value }
        trackEvent(Event(eventCategory = "app", eventName = name), map)
    }

    @JvmOverloads fun track2FAOTPClick() = track("2_faotpclick")
    @JvmOverloads fun trackAARadioAbandonClicked() = track("aaradio_abandon_clicked")
    @JvmOverloads fun trackAARadioApiError(value1: Any? = null) = track("aaradio_api_error", "value1" to value1)
    @JvmOverloads fun trackAARadioHomeScreenView() = track("aaradio_home_screen_view")
    @JvmOverloads fun trackAARadioPauseClicked() = track("aaradio_pause_clicked")
    @JvmOverloads fun trackAARadioPlayClicked() = track("aaradio_play_clicked")
    @JvmOverloads fun trackAARadioReturnClicked() = track("aaradio_return_clicked")
    @JvmOverloads fun trackActionButtonClicked(id: Any? = null) = track("action_button_clicked", "id" to id)
    @JvmOverloads fun trackActionButtonTileClicked(id: Any? = null) = track("action_button_tile_clicked", "id" to id)
    @JvmOverloads fun trackAPIError(key: Any? = null, englishMessage: Any? = null, errorMsg: Any? = null, functionality: Any? = null) = track("apierror", "key" to key, "englishMessage" to englishMessage, "errorMsg" to errorMsg, "functionality" to functionality)
    @JvmOverloads fun trackAccountDeletionAccountConfirmationClicked(value1: Any? = null) = track("account_deletion_account_confirmation_clicked", "value1" to value1)
    @JvmOverloads fun trackAccountDeletionAuthError(value1: Any? = null) = track("account_deletion_auth_error", "value1" to value1)
    @JvmOverloads fun trackAccountDeletionEmailAuthButtonClicked() = track("account_deletion_email_auth_button_clicked")
    @JvmOverloads fun trackAccountDeletionIAgreeClicked() = track("account_deletion_iagree_clicked")
    @JvmOverloads fun trackAccountDeletionPasswordAuthView() = track("account_deletion_password_auth_view")
    @JvmOverloads fun trackAccountDeletionShredderView(loginType: Any? = null) = track("account_deletion_shredder_view", "loginType" to loginType)
    @JvmOverloads fun trackAccountDeletionSocialAuthView(value1: Any? = null) = track("account_deletion_social_auth_view", "value1" to value1)
    @JvmOverloads fun trackAccountDeletionTnCView() = track("account_deletion_tn_cview")
    @JvmOverloads fun trackActionProfileClicked() = track("action_profile_clicked")
    @JvmOverloads fun trackAddFNF(size: Any? = null) = track("add_fnf", "size" to size)
    @JvmOverloads fun trackAddGoogleWalletClicked(value1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null, value5: Any? = null, value6: Any? = null) = track("add_google_wallet_clicked", "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4, "value5" to value5, "value6" to value6)
    @JvmOverloads fun trackAddGoogleWalletFailed(value1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null, value5: Any? = null, value6: Any? = null, errorMessage: Any? = null) = track("add_google_wallet_failed", "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4, "value5" to value5, "value6" to value6, "errorMessage" to errorMessage)
    @JvmOverloads fun trackAddGoogleWalletSuccessfully(value1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null, value5: Any? = null, value6: Any? = null) = track("add_google_wallet_successfully", "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4, "value5" to value5, "value6" to value6)
    @JvmOverloads fun trackAddPasskeyApiError(message: Any? = null, value2: Any? = null, errorMessage: Any? = null, code: Any? = null, value5: Any? = null) = track("add_passkey_api_error", "message" to message, "value2" to value2, "errorMessage" to errorMessage, "code" to code, "value5" to value5)
    @JvmOverloads fun trackAddPasskeyTap() = track("add_passkey_tap")
    @JvmOverloads fun trackApiErrors(code: Any? = null, code2: Any? = null, apiName: Any? = null, visibleViewName: Any? = null, errorCode: Any? = null, errorMessage: Any? = null, message: Any? = null, resourceMessage: Any? = null, action: Any? = null, label: Any? = null, dataList: Any? = null, service: Any? = null, screenName: Any? = null, viewName: Any? = null, actionName: Any? = null, channel: Any? = null, page: Any? = null, category: Any? = null, method: Any? = null, apiResponseCode: Any? = null, eventName: Any? = null, serviceCategoryName: Any? = null, serviceInitiatedName: Any? = null, pageName: Any? = null, screen: Any? = null, api: Any? = null, status: Any? = null, url: Any? = null, errorMsg: Any? = null, appName: Any? = null, eventAction: Any? = null, eventLabel: Any? = null, statusCode: Any? = null, screenClass: Any? = null, event: Any? = null, source: Any? = null, description: Any? = null, rasCode: Any? = null, httpCode: Any? = null, thunderDescription: Any? = null, endPoint: Any? = null, origin: Any? = null, module: Any? = null, actionTaken: Any? = null, apiError: Any? = null, errorType: Any? = null, pageSection: Any? = null, pageType: Any? = null) = track("api_errors", "code" to code, "code2" to code2, "apiName" to apiName, "visibleViewName" to visibleViewName, "errorCode" to errorCode, "errorMessage" to errorMessage, "message" to message, "resourceMessage" to resourceMessage, "action" to action, "label" to label, "dataList" to dataList, "service" to service, "screenName" to screenName, "viewName" to viewName, "actionName" to actionName, "channel" to channel, "page" to page, "category" to category, "method" to method, "apiResponseCode" to apiResponseCode, "eventName" to eventName, "serviceCategoryName" to serviceCategoryName, "serviceInitiatedName" to serviceInitiatedName, "pageName" to pageName, "screen" to screen, "api" to api, "status" to status, "url" to url, "errorMsg" to errorMsg, "appName" to appName, "eventAction" to eventAction, "eventLabel" to eventLabel, "statusCode" to statusCode, "screenClass" to screenClass, "event" to event, "source" to source, "description" to description, "rasCode" to rasCode, "httpCode" to httpCode, "thunderDescription" to thunderDescription, "endPoint" to endPoint, "origin" to origin, "module" to module, "actionTaken" to actionTaken, "apiError" to apiError, "errorType" to errorType, "pageSection" to pageSection, "pageType" to pageType)
    @JvmOverloads fun trackApiFailedToRedirect(value1: Any? = null) = track("api_failed_to_redirect", "value1" to value1)
    @JvmOverloads fun trackAppLocation(userLocationLatitude: Any? = null, userLocationLongitude: Any? = null) = track("app_location", "userLocationLatitude" to userLocationLatitude, "userLocationLongitude" to userLocationLongitude)
    @JvmOverloads fun trackAskBoBannerEvent() = track("ask_bo_banner_event")
    @JvmOverloads fun trackAutoCheckinPushNotification(value1: Any? = null) = track("auto_checkin_push_notification", "value1" to value1)
    @JvmOverloads fun trackAvalonInvalidAddOnLink() = track("avalon_invalid_add_on_link")
    @JvmOverloads fun trackBottomNavigationScreen(value1: Any? = null) = track("bottom_navigation_screen", "value1" to value1)
    @JvmOverloads fun trackBounceCheckoutChanges(errorDetails: Any? = null, errorMessage: Any? = null, bounceLOBName: Any? = null) = track("bounce_checkout_changes", "errorDetails" to errorDetails, "errorMessage" to errorMessage, "bounceLOBName" to bounceLOBName)
    @JvmOverloads fun trackBounceErrorNotLoggedIn(errorDetails: Any? = null, errorMessage: Any? = null, bounceLOBName: Any? = null) = track("bounce_error_not_logged_in", "errorDetails" to errorDetails, "errorMessage" to errorMessage, "bounceLOBName" to bounceLOBName)
    @JvmOverloads fun trackBriraZoClick(value1: Any? = null) = track("brira_zo_click", "value1" to value1)
    @JvmOverloads fun trackBriraZoConsentIdApi(date: Any? = null, status: Any? = null) = track("brira_zo_consent_id_api", "date" to date, "status" to status)
    @JvmOverloads fun trackBriraZoLinkApi(date: Any? = null, status: Any? = null) = track("brira_zo_link_api", "date" to date, "status" to status)
    @JvmOverloads fun trackBriraZoLiteDownload(brirazoId: Any? = null) = track("brira_zo_lite_download", "brirazoId" to brirazoId)
    @JvmOverloads fun trackBriraZoLiteUpgradeButton(brirazoId: Any? = null) = track("brira_zo_lite_upgrade_button", "brirazoId" to brirazoId)
    @JvmOverloads fun trackBriraZoRootedDeviceClick() = track("brira_zo_rooted_device_click")
    @JvmOverloads fun trackBriraZoRootedDeviceView() = track("brira_zo_rooted_device_view")
    @JvmOverloads fun trackBrirazoSpotlightClicked(value1: Any? = null) = track("brirazo_spotlight_clicked", "value1" to value1)
    @JvmOverloads fun trackChatBeginConversation(otherUserId: Any? = null) = track("chat_begin_conversation", "otherUserId" to otherUserId)
    @JvmOverloads fun trackChatChannelsScreenView() = track("chat_channels_screen_view")
    @JvmOverloads fun trackChatCommunitiesAva() = track("chat_communities_ava")
    @JvmOverloads fun trackChatCommunitiesGamesMoreTap() = track("chat_communities_games_more_tap")
    @JvmOverloads fun trackChatCommunitiesGamesTap(title: Any? = null) = track("chat_communities_games_tap", "title" to title)
    @JvmOverloads fun trackChatCommunitiesScreenView() = track("chat_communities_screen_view")
    @JvmOverloads fun trackChatCommunitiesSeeMoreTap() = track("chat_communities_see_more_tap")
    @JvmOverloads fun trackChatConnectionSdkFailure(code: Any? = null, message: Any? = null) = track("chat_connection_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatInitSdkFailure(code: Any? = null, message: Any? = null) = track("chat_init_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatMainHomePage(interaction: Any? = null, title: Any? = null, tabIndex: Any? = null) = track("chat_main_home_page", "interaction" to interaction, "title" to title, "tabIndex" to tabIndex)
    @JvmOverloads fun trackChatPhoneBookTap() = track("chat_phone_book_tap")
    @JvmOverloads fun trackChatRecentChannelTap(value1: Any? = null) = track("chat_recent_channel_tap", "value1" to value1)
    @JvmOverloads fun trackChatRecommendedCommunitiesTap(value1: Any? = null) = track("chat_recommended_communities_tap", "value1" to value1)
    @JvmOverloads fun trackChatSearchBarTap() = track("chat_search_bar_tap")
    @JvmOverloads fun trackChatTutorialTap(value1: Any? = null, value2: Any? = null) = track("chat_tutorial_tap", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackChatfollowChannel(groupName: Any? = null) = track("chatfollow_channel", "groupName" to groupName)
    @JvmOverloads fun trackCheckInErrorPopUp(message: Any? = null) = track("check_in_error_pop_up", "message" to message)
    @JvmOverloads fun trackCheckinBookingValidationFailure(message: Any? = null) = track("checkin_booking_validation_failure", "message" to message)
    @JvmOverloads fun trackCreditAccountBalanceFetchFailed(message: Any? = null) = track("credit_account_balance_fetch_failed", "message" to message)
    @JvmOverloads fun trackCreditAccountFAQ() = track("credit_account_faq")
    @JvmOverloads fun trackCreditAccountRefresh() = track("credit_account_refresh")
    @JvmOverloads fun trackCreditAccountView() = track("credit_account_view")
    @JvmOverloads fun trackCustomEvent(eventName: Any? = null, value2: Any? = null) = track("custom_event", "eventName" to eventName, "value2" to value2)
    @JvmOverloads fun trackDeeplinkRedirectionSuccess(url: Any? = null, host: Any? = null) = track("deeplink_redirection_success", "url" to url, "host" to host)
    @JvmOverloads fun trackDeleteFNF(size: Any? = null) = track("delete_fnf", "size" to size)
    @JvmOverloads fun trackDeleteFacesFailed(message: Any? = null) = track("delete_faces_failed", "message" to message)
    @JvmOverloads fun trackDeletePasskeyApiError(message: Any? = null, value2: Any? = null, errorMessage: Any? = null, value4: Any? = null) = track("delete_passkey_api_error", "message" to message, "value2" to value2, "errorMessage" to errorMessage, "value4" to value4)
    @JvmOverloads fun trackDeletePasskeySuccessful() = track("delete_passkey_successful")
    @JvmOverloads fun trackEcommerceRecommendationItemClicked(userCurrency: Any? = null, value2: Any? = null, event: Any? = null, value4: Any? = null) = track("ecommerce_recommendation_item_clicked", "userCurrency" to userCurrency, "value2" to value2, "event" to event, "value4" to value4)
    @JvmOverloads fun trackEditFNF(value1: Any? = null) = track("edit_fnf", "value1" to value1)
    @JvmOverloads fun trackEditLimitError(message: Any? = null, code: Any? = null) = track("edit_limit_error", "message" to message, "code" to code)
    @JvmOverloads fun trackEditLimitStatus(status: Any? = null) = track("edit_limit_status", "status" to status)
    @JvmOverloads fun trackEditPhoneNumberSuccess(value1: Any? = null) = track("edit_phone_number_success", "value1" to value1)
    @JvmOverloads fun trackEmailLogin2FAClick() = track("email_login2_faclick")
    @JvmOverloads fun trackEnableLocationTap(value1: Any? = null) = track("enable_location_tap", "value1" to value1)
    @JvmOverloads fun trackEventMembersSignup() = track("event_members_signup")
    @JvmOverloads fun trackEventOnTapOnFollowChannelFromDetails(value1: Any? = null) = track("event_on_tap_on_follow_channel_from_details", "value1" to value1)
    @JvmOverloads fun trackEventOnTapOnJoinCommunityFromDetails(channelUrl: Any? = null) = track("event_on_tap_on_join_community_from_details", "channelUrl" to channelUrl)
    @JvmOverloads fun trackEventOptInPromotion(value1: Any? = null) = track("event_opt_in_promotion", "value1" to value1)
    @JvmOverloads fun trackEventSurrogateProvidedDOB(value1: Any? = null) = track("event_surrogate_provided_dob", "value1" to value1)
    @JvmOverloads fun trackFacebookSignInFailure(message: Any? = null) = track("facebook_sign_in_failure", "message" to message)
    @JvmOverloads fun trackFacesLanding(sentFrom: Any? = null) = track("faces_landing", "sentFrom" to sentFrom)
    @JvmOverloads fun trackFacesUploadSelfieFailed(message: Any? = null) = track("faces_upload_selfie_failed", "message" to message)
    @JvmOverloads fun trackFeatureDiscoveryBannerClicked(bannerHeader: Any? = null, bannerRedirectionText: Any? = null, uid: Any? = null) = track("feature_discovery_banner_clicked", "bannerHeader" to bannerHeader, "bannerRedirectionText" to bannerRedirectionText, "uid" to uid)
    @JvmOverloads fun trackFeatureDiscoveryScreenView(bannerHeader: Any? = null, tile: Any? = null) = track("feature_discovery_screen_view", "bannerHeader" to bannerHeader, "tile" to tile)
    @JvmOverloads fun trackFeatureDiscoveryTileClicked(heading: Any? = null, uid: Any? = null) = track("feature_discovery_tile_clicked", "heading" to heading, "uid" to uid)
    @JvmOverloads fun trackFeatureDiscoveryV3CardClicked(eventName: Any? = null, title: Any? = null, category: Any? = null, entryId: Any? = null, product: Any? = null, layoutType: Any? = null, tags: Any? = null) = track("feature_discovery_v3_card_clicked", "eventName" to eventName, "title" to title, "category" to category, "entryId" to entryId, "product" to product, "layoutType" to layoutType, "tags" to tags)
    @JvmOverloads fun trackFeatureDiscoveryV3TilesClicked(title: Any? = null, layoutType: Any? = null, category: Any? = null, entryId: Any? = null, label: Any? = null) = track("feature_discovery_v3_tiles_clicked", "title" to title, "layoutType" to layoutType, "category" to category, "entryId" to entryId, "label" to label)
    @JvmOverloads fun trackFetchBoardingPassListFailed(message: Any? = null) = track("fetch_boarding_pass_list_failed", "message" to message)
    @JvmOverloads fun trackFetchCheckinPWADeeplinkFailure(value1: Any? = null) = track("fetch_checkin_pwadeeplink_failure", "value1" to value1)
    @JvmOverloads fun trackFetchItineraryKeyFailure(message: Any? = null) = track("fetch_itinerary_key_failure", "message" to message)
    @JvmOverloads fun trackFetchJwtTokenCheckinFailure(message: Any? = null) = track("fetch_jwt_token_checkin_failure", "message" to message)
    @JvmOverloads fun trackForceLogout(errorMessage: Any? = null, englishMessage: Any? = null, errorCode: Any? = null, screenName: Any? = null, dialogMessageKey: Any? = null, dialogMessage: Any? = null) = track("force_logout", "errorMessage" to errorMessage, "englishMessage" to englishMessage, "errorCode" to errorCode, "screenName" to screenName, "dialogMessageKey" to dialogMessageKey, "dialogMessage" to dialogMessage)
    @JvmOverloads fun trackForgetPasswordEmailFieldEmpty() = track("forget_password_email_field_empty")
    @JvmOverloads fun trackForgetPasswordRestClick() = track("forget_password_reset_click")
    @JvmOverloads fun trackForgotPasswordTap() = track("forgot_password_tap")
    @JvmOverloads fun trackGameSnacksScreenView() = track("game_snacks_screen_view")
    @JvmOverloads fun trackGenerateOTPFailure(message: Any? = null) = track("generate_otpfailure", "message" to message)
    @JvmOverloads fun trackGoalTrackerApiError(localizedMessage: Any? = null, value2: Any? = null, value3: Any? = null) = track("goal_tracker_api_error", "localizedMessage" to localizedMessage, "value2" to value2, "value3" to value3)
    @JvmOverloads fun trackGoalTrackerIconClick(value1: Any? = null, getUserId: Any? = null, value3: Any? = null) = track("goal_tracker_icon_click", "value1" to value1, "getUserId" to getUserId, "value3" to value3)
    @JvmOverloads fun trackGoogleSignInFailure(message: Any? = null) = track("google_sign_in_failure", "message" to message)
    @JvmOverloads fun trackHamburgerButtonTap(value1: Any? = null) = track("hamburger_button_tap", "value1" to value1)
    @JvmOverloads fun trackHomeAPIError(value1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null) = track("home_apierror", "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4)
    @JvmOverloads fun trackHomeErrorApiCosmos(value1: Any? = null) = track("home_error_api_cosmos", "value1" to value1)
    @JvmOverloads fun trackHomePageBannerClick(value1: Any? = null, url: Any? = null) = track("home_page_banner_click", "value1" to value1, "url" to url)
    @JvmOverloads fun trackHomePageBannerView(value1: Any? = null, value2: Any? = null) = track("home_page_banner_view", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackHomeScreenViewEvent() = track("home_screen_view_event")
    @JvmOverloads fun trackHomepageHeroBanner(value1: Any? = null, label: Any? = null) = track("homepage_hero_banner", "value1" to value1, "label" to label)
    @JvmOverloads fun trackHomepageRefresh() = track("homepage_refresh")
    @JvmOverloads fun trackHomeTabTilesSwipe(groupId: Any? = null) = track("home_tab_tiles_swipe", "groupId" to groupId)
    @JvmOverloads fun trackInAppFeedbackSurveyRequiredParameterError(toHashMap: Any? = null) = track("in_app_feedback_survey_required_parameter_error", "toHashMap" to toHashMap)
    @JvmOverloads fun trackInAppFeedbackSurveyView(gsheetName: Any? = null) = track("in_app_feedback_survey_view", "gsheetName" to gsheetName)
    @JvmOverloads fun trackInvalidMobileNumber(value1: Any? = null) = track("invalid_mobile_number", "value1" to value1)
    @JvmOverloads fun trackLanguageChanged(key: Any? = null) = track("language_changed", "key" to key)
    @JvmOverloads fun trackLoadTimeMetrics(screenName: Any? = null, loadTimeSec: Any? = null) = track("load_time_metrics", "screenName" to screenName, "loadTimeSec" to loadTimeSec)
    @JvmOverloads fun trackLoginContinueClick() = track("login_continue_click")
    @JvmOverloads fun trackLoginEmailEmptyField() = track("login_email_empty_field")
    @JvmOverloads fun trackLoginErrorApiLogin(value1: Any? = null) = track("login_error_api_login", "value1" to value1)
    @JvmOverloads fun trackLoginFacebookClick() = track("login_facebook_click")
    @JvmOverloads fun trackLoginForgetPasswordClick() = track("login_forget_password_click")
    @JvmOverloads fun trackLoginForgotPassword() = track("login_forgot_password")
    @JvmOverloads fun trackLoginGoogleClick() = track("login_google_click")
    @JvmOverloads fun trackLoginHelp() = track("login_help")
    @JvmOverloads fun trackLoginPageButtonClick() = track("login_page_button_click")
    @JvmOverloads fun trackLoginPasswordEmptyField() = track("login_password_empty_field")
    @JvmOverloads fun trackLoginSignUpClick() = track("login_sign_up_click")
    @JvmOverloads fun trackLoginSuccessfully(getUserId: Any? = null, bigID: Any? = null, value3: Any? = null, value4: Any? = null) = track("login_successfully", "getUserId" to getUserId, "bigID" to bigID, "value3" to value3, "value4" to value4)
    @JvmOverloads fun trackLoginView() = track("login_view")
    @JvmOverloads fun trackLogoutErrorApiLogout(value1: Any? = null) = track("logout_error_api_logout", "value1" to value1)
    @JvmOverloads fun trackLogoutFailed(message: Any? = null) = track("logout_failed", "message" to message)
    @JvmOverloads fun trackManagePasskeyClick() = track("manage_passkey_click")
    @JvmOverloads fun trackMaybeLaterClicked() = track("maybe_later_clicked")
    @JvmOverloads fun trackMemoryMetrics(screenName: Any? = null, memoryMb: Any? = null, startMemoryMb: Any? = null) = track("memory_metrics", "screenName" to screenName, "memoryMb" to memoryMb, "startMemoryMb" to startMemoryMb)
    @JvmOverloads fun trackMenuButtonTap(menuId: Any? = null) = track("menu_button_tap", "menuId" to menuId)
    @JvmOverloads fun trackMenuListResponseError(message: Any? = null) = track("menu_list_response_error", "message" to message)
    @JvmOverloads fun trackMiniAppAllowBtnGameSnack() = track("mini_app_allow_btn_game_snack")
    @JvmOverloads fun trackMiniAppDenyBtnGameSnack() = track("mini_app_deny_btn_game_snack")
    @JvmOverloads fun trackMiniAppGetStartedGameSnack() = track("mini_app_get_started_game_snack")
    @JvmOverloads fun trackMmbButtonTap(value1: Any? = null) = track("mmb_button_tap", "value1" to value1)
    @JvmOverloads fun trackMmbDetailsTap() = track("mmb_details_tap")
    @JvmOverloads fun trackMMBSearchFlightFailure(message: Any? = null) = track("mmbsearch_flight_failure", "message" to message)
    @JvmOverloads fun trackMMBSearchHotelFailure(message: Any? = null) = track("mmbsearch_hotel_failure", "message" to message)
    @JvmOverloads fun trackMobileOTPClick() = track("mobile_otpclick")
    @JvmOverloads fun trackMobileVerificationBannerTap() = track("mobile_verification_banner_tap")
    @JvmOverloads fun trackMultipleOTPRequest(value1: Any? = null) = track("multiple_otprequest", "value1" to value1)
    @JvmOverloads fun trackNewRecommendationItemClicked(currency: Any? = null, listName: Any? = null, lob: Any? = null, recommendationType: Any? = null, itemId: Any? = null, itemTitle: Any? = null, itemSubText: Any? = null, itemPrice: Any? = null, itemPriceInt: Any? = null, position: Any? = null) = track("new_recommendation_item_clicked", "currency" to currency, "listName" to listName, "lob" to lob, "recommendationType" to recommendationType, "itemId" to itemId, "itemTitle" to itemTitle, "itemSubText" to itemSubText, "itemPrice" to itemPrice, "itemPriceInt" to itemPriceInt, "position" to position)
    @JvmOverloads fun trackNotificationInboxScreenView() = track("notification_inbox_screen_view")
    @JvmOverloads fun trackNotificationMsgOpen(value1: Any? = null, value2: Any? = null) = track("notification_msg_open", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackOnUpcomingOrderCardClicked(value1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null) = track("on_upcoming_order_card_clicked", "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4)
    @JvmOverloads fun trackOnViewAllPurchasesClicked() = track("on_view_all_purchases_clicked")
    @JvmOverloads fun trackOnboardingScreenActionClick(contentId: Any? = null, contentTitle: Any? = null, contentRank: Any? = null, size: Any? = null, action: Any? = null, totalContentCount: Any? = null, buttonName: Any? = null, buttonId: Any? = null) = track("onboarding_screen_action_click", "contentId" to contentId, "contentTitle" to contentTitle, "contentRank" to contentRank, "size" to size, "action" to action, "totalContentCount" to totalContentCount, "buttonName" to buttonName, "buttonId" to buttonId)
    @JvmOverloads fun trackOnboardingScreenExit(contentId: Any? = null, contentTitle: Any? = null, contentRank: Any? = null, size: Any? = null, duration: Any? = null, action: Any? = null, totalContentCount: Any? = null, timeSpent: Any? = null, buttonName: Any? = null) = track("onboarding_screen_exit", "contentId" to contentId, "contentTitle" to contentTitle, "contentRank" to contentRank, "size" to size, "duration" to duration, "action" to action, "totalContentCount" to totalContentCount, "timeSpent" to timeSpent, "buttonName" to buttonName)
    @JvmOverloads fun trackOnboardingScreenView(value1: Any? = null, value2: Any? = null, value3: Any? = null, size: Any? = null) = track("onboarding_screen_view", "value1" to value1, "value2" to value2, "value3" to value3, "size" to size)
    @JvmOverloads fun trackOrdersFilterListTapped(value1: Any? = null, value2: Any? = null) = track("orders_filter_list_tapped", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackOtpFieldEmpty(value1: Any? = null, fieldEmpty: Any? = null) = track("otp_field_empty", "value1" to value1, "fieldEmpty" to fieldEmpty)
    @JvmOverloads fun trackOtpRequestOtpClick() = track("otp_request_otp_click")
    @JvmOverloads fun trackOtpRequestView() = track("otp_request_view")
    @JvmOverloads fun trackOtpScreenTap() = track("otp_screen_tap")
    @JvmOverloads fun trackOtpSubmitOtp(value1: Any? = null) = track("otp_submit_otp", "value1" to value1)
    @JvmOverloads fun trackPasskeyAddPasskeyUserCancelled(code: Any? = null, message: Any? = null, value3: Any? = null) = track("passkey_add_passkey_user_cancelled", "code" to code, "message" to message, "value3" to value3)
    @JvmOverloads fun trackPasskeyApiError(code: Any? = null, message: Any? = null, translationKey: Any? = null, clientMessage: Any? = null) = track("passkey_api_error", "code" to code, "message" to message, "translationKey" to translationKey, "clientMessage" to clientMessage)
    @JvmOverloads fun trackPasskeyClick() = track("passkey_click")
    @JvmOverloads fun trackPasskeyCreated(value1: Any? = null) = track("passkey_created", "value1" to value1)
    @JvmOverloads fun trackPasskeyDeletePasskeyUserCancelled(passkeyCode: Any? = null, passkeyMessage: Any? = null) = track("passkey_delete_passkey_user_cancelled", "passkeyCode" to passkeyCode, "passkeyMessage" to passkeyMessage)
    @JvmOverloads fun trackPasskeyLoginUserCancelled(code: Any? = null, message: Any? = null) = track("passkey_login_user_cancelled", "code" to code, "message" to message)
    @JvmOverloads fun trackPasskeyView() = track("passkey_view")
    @JvmOverloads fun trackPersonalisedWidgetClicked(pickUp: Any? = null, destination: Any? = null) = track("personalised_widget_clicked", "pickUp" to pickUp, "destination" to destination)
    @JvmOverloads fun trackPersonalisedWidgetShown(pickup: Any? = null, destination: Any? = null) = track("personalised_widget_shown", "pickup" to pickup, "destination" to destination)
    @JvmOverloads fun trackPocketAABannerSuccessorFailure(value1: Any? = null) = track("pocket_aabanner_successor_failure", "value1" to value1)
    @JvmOverloads fun trackPocketActivateAccountScreenView() = track("pocket_activate_account_screen_view")
    @JvmOverloads fun trackPocketChooseFriend(receiverWalletId: Any? = null) = track("pocket_choose_friend", "receiverWalletId" to receiverWalletId)
    @JvmOverloads fun trackPocketContactSyncPermission(value1: Any? = null) = track("pocket_contact_sync_permission", "value1" to value1)
    @JvmOverloads fun trackPocketEntryPoint(value1: Any? = null, value2: Any? = null) = track("pocket_entry_point", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackPocketGetStartedScreenView() = track("pocket_get_started_screen_view")
    @JvmOverloads fun trackPocketHomeQrInitiated() = track("pocket_home_qr_initiated")
    @JvmOverloads fun trackPocketHomeTopupInitiated() = track("pocket_home_topup_initiated")
    @JvmOverloads fun trackPocketHomeView() = track("pocket_home_view")
    @JvmOverloads fun trackPocketLaunchedEvent() = track("pocket_launched_event")
    @JvmOverloads fun trackPocketQrPaymentSuccessfulView() = track("pocket_qr_payment_successful_view")
    @JvmOverloads fun trackPocketQrPaymentSuccessfulViewEcommerce(value1: Any? = null) = track("pocket_qr_payment_successful_view_ecommerce", "value1" to value1)
    @JvmOverloads fun trackPocketQrPaymentView() = track("pocket_qr_payment_view")
    @JvmOverloads fun trackPocketReceiveScreen() = track("pocket_receive_screen")
    @JvmOverloads fun trackPocketReceiveWidgetClicked() = track("pocket_receive_widget_clicked")
    @JvmOverloads fun trackPocketTopupApplyBriraZoTapEvent() = track("pocket_topup_apply_brira_zo_tap_event")
    @JvmOverloads fun trackPocketTopupSelectedMethod(value1: Any? = null) = track("pocket_topup_selected_method", "value1" to value1)
    @JvmOverloads fun trackPocketTopupView() = track("pocket_topup_view")
    @JvmOverloads fun trackPocketTransferWidgetClicked() = track("pocket_transfer_widget_clicked")
    @JvmOverloads fun trackPocketUpgradeSuccessful(value1: Any? = null) = track("pocket_upgrade_successful", "value1" to value1)
    @JvmOverloads fun trackPopUpError(errorMsgString: Any? = null) = track("pop_up_error", "errorMsgString" to errorMsgString)
    @JvmOverloads fun trackPopUpView(value1: Any? = null) = track("pop_up_view", "value1" to value1)
    @JvmOverloads fun trackProductTileView(productIds: Any? = null) = track("product_tile_view", "productIds" to productIds)
    @JvmOverloads fun trackProfileResponseError(message: Any? = null) = track("profile_response_error", "message" to message)
    @JvmOverloads fun trackPublicSocialProfileView(loyaltyId: Any? = null) = track("public_social_profile_view", "loyaltyId" to loyaltyId)
    @JvmOverloads fun trackPushNotificationClickedEvent(label: Any? = null) = track("push_notification_clicked_event", "label" to label)
    @JvmOverloads fun trackQuatezaStringError(key: Any? = null) = track("quateza_string_error", "key" to key)
    @JvmOverloads fun trackQuickActionTap(title: Any? = null, deepLink: Any? = null) = track("quick_action_tap", "title" to title, "deepLink" to deepLink)
    @JvmOverloads fun trackRecommendationAPIError(value1: Any? = null, description: Any? = null, code: Any? = null, value4: Any? = null, value5: Any? = null) = track("recommendation_apierror", "value1" to value1, "description" to description, "code" to code, "value4" to value4, "value5" to value5)
    @JvmOverloads fun trackRecommendationFavouriteClicked(value1: Any? = null, id: Any? = null, lobItemId: Any? = null, productTitle: Any? = null, value5: Any? = null) = track("recommendation_favourite_clicked", "value1" to value1, "id" to id, "lobItemId" to lobItemId, "productTitle" to productTitle, "value5" to value5)
    @JvmOverloads fun trackRecommendationItemClicked(productTitle: Any? = null, lobItemId: Any? = null, lineOfBusiness: Any? = null, recommendationType: Any? = null, currentCurrency: Any? = null, revenue: Any? = null, checkInDate: Any? = null, checkOutDate: Any? = null, totalPax: Any? = null, strikeThroughPrice: Any? = null, productLocation: Any? = null, favoriteid: Any? = null, departDate: Any? = null, returnDate: Any? = null, originAirport: Any? = null, destinationAirport: Any? = null, originCountry: Any? = null, destinationCountry: Any? = null, flightType: Any? = null, merchantCategory: Any? = null, orderType: Any? = null, brandName: Any? = null, sellerName: Any? = null, productCategory: Any? = null, key: Any? = null, ancillaryData: Any? = null) = track("recommendation_item_clicked", "productTitle" to productTitle, "lobItemId" to lobItemId, "lineOfBusiness" to lineOfBusiness, "recommendationType" to recommendationType, "currentCurrency" to currentCurrency, "revenue" to revenue, "checkInDate" to checkInDate, "checkOutDate" to checkOutDate, "totalPax" to totalPax, "strikeThroughPrice" to strikeThroughPrice, "productLocation" to productLocation, "favoriteid" to favoriteid, "departDate" to departDate, "returnDate" to returnDate, "originAirport" to originAirport, "destinationAirport" to destinationAirport, "originCountry" to originCountry, "destinationCountry" to destinationCountry, "flightType" to flightType, "merchantCategory" to merchantCategory, "orderType" to orderType, "brandName" to brandName, "sellerName" to sellerName, "productCategory" to productCategory, "key" to key, "ancillaryData" to ancillaryData)
    @JvmOverloads fun trackRestoreError(platformName: Any? = null) = track("restore_error", "platformName" to platformName)
    @JvmOverloads fun trackRewardsSpotlightClicked(value1: Any? = null) = track("rewards_spotlight_clicked", "value1" to value1)
    @JvmOverloads fun trackRideCountryScreenView() = track("ride_country_screen_view")
    @JvmOverloads fun trackRideCountrySelected(countryCode: Any? = null) = track("ride_country_selected", "countryCode" to countryCode)
    @JvmOverloads fun trackRideRecommendedWidgetClicked(value1: Any? = null, value2: Any? = null, latlang: Any? = null, value4: Any? = null, value5: Any? = null, value6: Any? = null, value7: Any? = null, userCurrency: Any? = null, value9: Any? = null, value10: Any? = null) = track("ride_recommended_widget_clicked", "value1" to value1, "value2" to value2, "latlang" to latlang, "value4" to value4, "value5" to value5, "value6" to value6, "value7" to value7, "userCurrency" to userCurrency, "value9" to value9, "value10" to value10)
    @JvmOverloads fun trackRideRecommendedWidgetFavClick(value1: Any? = null, pickup: Any? = null, destination: Any? = null, value4: Any? = null, community_id: Any? = null, destination_id: Any? = null, favouritedItemId: Any? = null, userCurrency: Any? = null, recommendationType: Any? = null, widgetName: Any? = null) = track("ride_recommended_widget_fav_click", "value1" to value1, "pickup" to pickup, "destination" to destination, "value4" to value4, "community_id" to community_id, "destination_id" to destination_id, "favouritedItemId" to favouritedItemId, "userCurrency" to userCurrency, "recommendationType" to recommendationType, "widgetName" to widgetName)
    @JvmOverloads fun trackRideRecommendedWidgetShown(value1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null, value5: Any? = null, value6: Any? = null, value7: Any? = null, userCurrency: Any? = null, value9: Any? = null, value10: Any? = null) = track("ride_recommended_widget_shown", "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4, "value5" to value5, "value6" to value6, "value7" to value7, "userCurrency" to userCurrency, "value9" to value9, "value10" to value10)
    @JvmOverloads fun trackSecurityPasskeyClicked() = track("security_passkey_clicked")
    @JvmOverloads fun trackSendBirdConnectedEvent(userId: Any? = null) = track("send_bird_connected_event", "userId" to userId)
    @JvmOverloads fun trackSignInAttractSwipe(page: Any? = null) = track("sign_in_attract_swipe", "page" to page)
    @JvmOverloads fun trackSignUpActivateAccount() = track("sign_up_activate_account")
    @JvmOverloads fun trackSignUpTap(gtmValue: Any? = null, value2: Any? = null) = track("sign_up_tap", "gtmValue" to gtmValue, "value2" to value2)
    @JvmOverloads fun trackSignupEmailClick() = track("signup_email_click")
    @JvmOverloads fun trackSignupErrorApiRequestOtp(value1: Any? = null) = track("signup_error_api_request_otp", "value1" to value1)
    @JvmOverloads fun trackSignupErrorApiVerifyOtp(value1: Any? = null) = track("signup_error_api_verify_otp", "value1" to value1)
    @JvmOverloads fun trackSignupErrorApiVerifyOtpLoggedIn(value1: Any? = null) = track("signup_error_api_verify_otp_logged_in", "value1" to value1)
    @JvmOverloads fun trackSignupFacebookClick() = track("signup_facebook_click")
    @JvmOverloads fun trackSignupFacebookSuccess() = track("signup_facebook_success")
    @JvmOverloads fun trackSignupGoogleClick() = track("signup_google_click")
    @JvmOverloads fun trackSignupSuccessful(value1: Any? = null, value2: Any? = null, value3: Any? = null) = track("signup_successful", "value1" to value1, "value2" to value2, "value3" to value3)
    @JvmOverloads fun trackSingUpView() = track("sing_up_view")
    @JvmOverloads fun trackSocialItemAchievementsTap() = track("social_item_achievements_tap")
    @JvmOverloads fun trackSocialItemActivityTap() = track("social_item_activity_tap")
    @JvmOverloads fun trackSocialItemCommunitiesTap(value1: Any? = null, position: Any? = null) = track("social_item_communities_tap", "value1" to value1, "position" to position)
    @JvmOverloads fun trackSocialItemEndorsedTap() = track("social_item_endorsed_tap")
    @JvmOverloads fun trackSocialItemRecommendedCategoryTap(tileCardData: Any? = null, position: Any? = null) = track("social_item_recommended_category_tap", "tileCardData" to tileCardData, "position" to position)
    @JvmOverloads fun trackSocialItemRecommendedPostTap(tileCardData: Any? = null, position: Any? = null) = track("social_item_recommended_post_tap", "tileCardData" to tileCardData, "position" to position)
    @JvmOverloads fun trackSocialProfileScreenView() = track("social_profile_screen_view")
    @JvmOverloads fun trackSsoApiError(message1: Any? = null, value2: Any? = null, value3: Any? = null, value4: Any? = null) = track("sso_api_error", "message1" to message1, "value2" to value2, "value3" to value3, "value4" to value4)
    @JvmOverloads fun trackSsoError(functionality: Any? = null, errorMsg: Any? = null) = track("sso_error", "functionality" to functionality, "errorMsg" to errorMsg)
    @JvmOverloads fun trackSuperPlusMyAccountView() = track("super_plus_my_account_view")
    @JvmOverloads fun trackSuperPlusPassSelectButtonClicked(value1: Any? = null) = track("super_plus_pass_select_button_clicked", "value1" to value1)
    @JvmOverloads fun trackSuperPlusPassesFailure() = track("super_plus_passes_failure")
    @JvmOverloads fun trackSuperPlusReferralClicked() = track("super_plus_referral_clicked")
    @JvmOverloads fun trackTelteZoGenerateNewPromoCodeClicked() = track("telte_zo_generate_new_promo_code_clicked")
    @JvmOverloads fun trackTelteZoNotifyMe() = track("telte_zo_notify_me")
    @JvmOverloads fun trackTelteZoNotifyMeSubmitted(email: Any? = null) = track("telte_zo_notify_me_submitted", "email" to email)
    @JvmOverloads fun trackTelteZoRedemptionSubmitted() = track("telte_zo_redemption_submitted")
    @JvmOverloads fun trackTelteZoSubscribeNow() = track("telte_zo_subscribe_now")
    @JvmOverloads fun trackTNPLClicked(value1: Any? = null, brirazoId: Any? = null, value3: Any? = null) = track("tnplclicked", "value1" to value1, "brirazoId" to brirazoId, "value3" to value3)
    @JvmOverloads fun trackTapEventObreLiaBanner() = track("tap_event_obre_lia_banner")
    @JvmOverloads fun trackTelteZoEditNameClicked() = track("telte_zo_edit_name_clicked")
    @JvmOverloads fun trackTelteZoFaqClicked(value1: Any? = null) = track("telte_zo_faq_clicked", "value1" to value1)
    @JvmOverloads fun trackTelteZoHowToRedeemClicked() = track("telte_zo_how_to_redeem_clicked")
    @JvmOverloads fun trackTelteZoLobClicked(value1: Any? = null) = track("telte_zo_lob_clicked", "value1" to value1)
    @JvmOverloads fun trackTelteZoNotifyMeEmailButtonClicked() = track("telte_zo_notify_me_email_button_clicked")
    @JvmOverloads fun trackTelteZoNotifyMeEmailLeftEmpty() = track("telte_zo_notify_me_email_left_empty")
    @JvmOverloads fun trackTelteZoOnBoardingScreen(title: Any? = null) = track("telte_zo_on_boarding_screen", "title" to title)
    @JvmOverloads fun trackTelteZoPromoGenerated(pass: Any? = null) = track("telte_zo_promo_generated", "pass" to pass)
    @JvmOverloads fun trackTelteZoRedeemWidgetClicked(title: Any? = null) = track("telte_zo_redeem_widget_clicked", "title" to title)
    @JvmOverloads fun trackTelteZoRedemptionGivenNameClicked() = track("telte_zo_redemption_given_name_clicked")
    @JvmOverloads fun trackTelteZoRedemptionSurNameClicked() = track("telte_zo_redemption_sur_name_clicked")
    @JvmOverloads fun trackTelteZoSelectedPlan(toAnalyticsEcommerceEventModel: Any? = null, value2: Any? = null, priceCents: Any? = null, value4: Any? = null, value5: Any? = null, value6: Any? = null, purchasableUntil: Any? = null) = track("telte_zo_selected_plan", "toAnalyticsEcommerceEventModel" to toAnalyticsEcommerceEventModel, "value2" to value2, "priceCents" to priceCents, "value4" to value4, "value5" to value5, "value6" to value6, "purchasableUntil" to purchasableUntil)
    @JvmOverloads fun trackTelteZoSuperPlusClicked() = track("telte_zo_super_plus_clicked")
    @JvmOverloads fun trackTelteZoSuperPlusShown() = track("telte_zo_super_plus_shown")
    @JvmOverloads fun trackTelteZoTnCClicked(value1: Any? = null) = track("telte_zo_tn_cclicked", "value1" to value1)
    @JvmOverloads fun trackTopBarTap() = track("top_bar_tap")
    @JvmOverloads fun trackTripPlannerAPIError(httpStatusCode: Any? = null, message: Any? = null) = track("trip_planner_apierror", "httpStatusCode" to httpStatusCode, "message" to message)
    @JvmOverloads fun trackTripPlannerClicked(value1: Any? = null, id: Any? = null, value3: Any? = null) = track("trip_planner_clicked", "value1" to value1, "id" to id, "value3" to value3)
    @JvmOverloads fun trackUhfOutBoundLinkTap() = track("uhf_out_bound_link_tap")
    @JvmOverloads fun trackUhfTap(value1: Any? = null) = track("uhf_tap", "value1" to value1)
    @JvmOverloads fun trackUniversalSearchDictationEvent(speech: Any? = null) = track("universal_search_dictation_event", "speech" to speech)
    @JvmOverloads fun trackUniversalSearchDiscoverEvent(word: Any? = null) = track("universal_search_discover_event", "word" to word)
    @JvmOverloads fun trackUniversalSearchEventInitiated(value1: Any? = null) = track("universal_search_event_initiated", "value1" to value1)
    @JvmOverloads fun trackUniversalSearchEventPressed() = track("universal_search_event_pressed")
    @JvmOverloads fun trackUniversalSearchEventTap() = track("universal_search_event_tap")
    @JvmOverloads fun trackUniversalSearchEventView() = track("universal_search_event_view")
    @JvmOverloads fun trackUniversalSearchMicEventTap() = track("universal_search_mic_event_tap")
    @JvmOverloads fun trackUniversalSearchProductListView(value1: Any? = null) = track("universal_search_product_list_view", "value1" to value1)
    @JvmOverloads fun trackUniversalSearchRecentSearchEvent(word: Any? = null) = track("universal_search_recent_search_event", "word" to word)
    @JvmOverloads fun trackUniversalSearchSelectItem(uuid: Any? = null, value2: Any? = null, value3: Any? = null, category: Any? = null) = track("universal_search_select_item", "uuid" to uuid, "value2" to value2, "value3" to value3, "category" to category)
    @JvmOverloads fun trackUnknownDeeplink(url: Any? = null) = track("unknown_deeplink", "url" to url)
    @JvmOverloads fun trackUnlimitedGenerateNewPromoCodeFailure(message: Any? = null) = track("unlimited_generate_new_promo_code_failure", "message" to message)
    @JvmOverloads fun trackUnlimitedLOBRedirectionFailure(value1: Any? = null) = track("unlimited_lobredirection_failure", "value1" to value1)
    @JvmOverloads fun trackUnlimitedNotifyEmailFailure(message: Any? = null) = track("unlimited_notify_email_failure", "message" to message)
    @JvmOverloads fun trackUnlimitedRefreshNewPromoCodeFailure(message: Any? = null) = track("unlimited_refresh_new_promo_code_failure", "message" to message)
    @JvmOverloads fun trackUnlimitedUpdateNameFailure(message: Any? = null) = track("unlimited_update_name_failure", "message" to message)
    @JvmOverloads fun trackUnlinkBriraZo() = track("unlink_brira_zo")
    @JvmOverloads fun trackUserAccountDeactivated(error: Any? = null) = track("user_account_deactivated", "error" to error)
    @JvmOverloads fun trackUserEmailActivationError(message: Any? = null) = track("user_email_activation_error", "message" to message)
    @JvmOverloads fun trackUtmParametersFromURL(uri: Any? = null) = track("utm_parameters_from_url", "uri" to uri)
    @JvmOverloads fun trackViewFNF(valleLiaListCount: Any? = null) = track("view_fnf", "valleLiaListCount" to valleLiaListCount)
    @JvmOverloads fun trackWalletBrirazoCardActionClick(value1: Any? = null, value2: Any? = null) = track("wallet_brirazo_card_action_click", "value1" to value1, "value2" to value2)
    @JvmOverloads fun trackWalletBrirazoCardClick(value1: Any? = null) = track("wallet_brirazo_card_click", "value1" to value1)
    @JvmOverloads fun trackWalletCardActionClick(cardType: Any? = null, value2: Any? = null) = track("wallet_card_action_click", "cardType" to cardType, "value2" to value2)
    @JvmOverloads fun trackWalletCardClick(value1: Any? = null) = track("wallet_card_click", "value1" to value1)
    @JvmOverloads fun trackWalletSettingsActionClick(value1: Any? = null) = track("wallet_settings_action_click", "value1" to value1)
    @JvmOverloads fun trackWalletSettingsIconClick() = track("wallet_settings_icon_click")
    @JvmOverloads fun trackingVoipAcceptedCall() = track("ing_voip_accepted_call")
    @JvmOverloads fun trackingVoipOutGoingCall() = track("ing_voip_out_going_call")
    @JvmOverloads fun trackingVoipRecivedCall() = track("ing_voip_recived_call")
    @JvmOverloads fun trackingVoipSuccessfulCall() = track("ing_voip_successful_call")
    // SendBird handlers' failures (chat)
    @JvmOverloads fun trackChatAcceptPrivateConversationSdkFailure(code: Any? = null, message: Any? = null) = track("chat_accept_private_conversation_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatAddReactionSdkFailure(code: Any? = null, message: Any? = null) = track("chat_add_reaction_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatCreatePrivateConversationSdkFailure(code: Any? = null, message: Any? = null) = track("chat_create_private_conversation_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatDeclinePrivateConversationSdkFailure(code: Any? = null, message: Any? = null) = track("chat_decline_private_conversation_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetAllChannelsSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_all_channels_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetAllCommunitiesSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_all_communities_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetAllPrivateConversationSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_all_private_conversation_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetChannelInformationSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_channel_information_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetChannelMembersSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_channel_members_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetExistingPrivateConversationSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_existing_private_conversation_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetJoinedCommunitiesSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_joined_communities_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetMessageByIdSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_message_by_id_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetMessagesSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_messages_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatGetPrivateConversationInvitesSdkFailure(code: Any? = null, message: Any? = null) = track("chat_get_private_conversation_invites_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatJoinAChannelSdkFailure(code: Any? = null, message: Any? = null) = track("chat_join_a_channel_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatLeaveAChannelSdkFailure(code: Any? = null, message: Any? = null) = track("chat_leave_a_channel_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatMuteChannelSdkFailure(code: Any? = null, message: Any? = null) = track("chat_mute_channel_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatRemoveReactionSdkFailure(code: Any? = null, message: Any? = null) = track("chat_remove_reaction_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatUnmuteChannelSdkFailure(code: Any? = null, message: Any? = null) = track("chat_unmute_channel_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackChatUserSearchSdkFailure(code: Any? = null, message: Any? = null) = track("chat_user_search_sdk_failure", "code" to code, "message" to message)
    @JvmOverloads fun trackEditPhoneNumberClick() = track("edit_phone_number_click")
    @JvmOverloads fun trackPasskeyRegistrationPopupView() = track("passkey_registration_popup_view")
    @JvmOverloads fun trackPasskeyRegistrationAddPasskeyClick() = track("passkey_registration_add_passkey_click")
    @JvmOverloads fun trackPasskeyTryAgainTap() = track("passkey_try_again_tap")
    @JvmOverloads fun trackDeletePasskeyTap() = track("delete_passkey_tap")
}
