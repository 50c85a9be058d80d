/*
 * Provides the app's own hooks for the SSO web view model: how logout clears state, how a user
 * info response is stored, and which analytics a login sends. The base class decides when these
 * overrides run.
 */
package com.lannotix.ui.webview

import android.app.Application
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.analytics.MoengageManager
import androidx.lifecycle.viewModelScope
import com.lannotix.chat.manager.ChatManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.lannotix.sso.webview.SSOWebViewModel
import com.lannotix.util.ConstantHelper
import org.koin.core.component.get
import org.koin.core.component.inject

class WebViewModel(application: Application) : SSOWebViewModel(application) {
    private val moengageManager by inject<MoengageManager>()
    private val analyticsWrapper by inject<AnalyticsWrapper>()

    override fun doLogout() {
        // The steps run in order: SSO data is cleared with the web logout method, then the global
        // constants are reset, then chat is disconnected.
        ssoClientManager.clearData(LogoutMethod.WEB, )

        ConstantHelper.LogoutReset()

        chatManager.logOutMethod()

    }

    override fun userInfoDataParse(userInfoResponse: UserInfoResponse) {
        userInfoApiRepository.setupMemberInfoModel(userInfoResponse, "true", null, true)
    }

    override fun trackUserLogin(userInfo: UserInfoResponse) {
        // The same SSO user id goes to CleverTap here and to MoEngage below. The login event map
        // is built from the loyalty id.
        CleverTapHolderHelper.userPushEvent(SsoManager.getUserId())
        analyticsWrapper.pushEvent(
            eventType = "aa_all_login_successful",
            eventMap = CleverTapHolderHelper
                .getLoginSuccessfulMap(userInfo.loyaltyId)
        )
        moengageManager.identifyUser(getApplicationContext(), SsoManager.getUserId())
    }

    /** Logs the device out of chat: its push token is unregistered from the chat service. */
    private fun com.lannotix.core.manager.ChatManager.logOutMethod() {
        // The receiver is not used; the instance that gets disconnected is the one Koin supplies.
        // The call runs in viewModelScope, so doLogout returns before the disconnect finishes. The
        // disconnect is cancelled if the ViewModel is cleared first.
        viewModelScope.launchSafe { get<ChatManager>().disconnect() }
    }
}
