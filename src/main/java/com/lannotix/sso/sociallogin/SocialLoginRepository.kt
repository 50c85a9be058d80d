/*
 * Holds a social-login API service, a login view-state converter and a scheduling factory as
 * public properties. It has no behaviour of its own.
 */
package com.lannotix.sso.sociallogin

import com.lannotix.core.utils.rx.SchedulingStrategy
import com.lannotix.remote.sso.sociallogin.SocialLoginApiService
import com.lannotix.sso.login.LoginViewStateConverter

class SocialLoginRepository constructor(
        val apiService: SocialLoginApiService,
        val viewStateConverter: LoginViewStateConverter,
        val schedulingStrategyFactory: SchedulingStrategy.Factory) {
}
