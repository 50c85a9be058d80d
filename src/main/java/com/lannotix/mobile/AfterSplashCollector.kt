/*
 * Gates deep-link handling on the splash result: each emitted value starts collecting the user
 * flow, and a false value with a fully named user calls the activity's deep-link handler.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.isSet
import com.lannotix.sso.models.User
import com.lannotix.sso.userInfo.model.toUserInfoResponse
import kotlinx.coroutines.flow.FlowCollector

class AfterSplashCollector(private val activity: MainActivity2) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null user flow skips collection; otherwise this emit suspends until the user flow
        // completes.
        activity.homePageViewModel.userFlow()?.collect(object : FlowCollector<User?>{
            override suspend fun emit(user: User?) {
                if(value ==false) {
                    if (user?.toUserInfoResponse()?.firstName.isSet() &&
                        user?.toUserInfoResponse()?.lastName.isSet()
                    ) {
                        activity.handleDeepLink()
                    }
                }
            }

        })
    }
}
