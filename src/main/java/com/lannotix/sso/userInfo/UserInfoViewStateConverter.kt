/*
 * Maps each successful user-info response to an Idle view state, the success counterpart of
 * UserInfoErrorStateConverter.
 */
package com.lannotix.sso.userInfo

import com.lannotix.core.utils.rx.Converter
import com.lannotix.remote.sso.userInfo.model.UserInfoResponse

class UserInfoViewStateConverter :
    Converter<UserInfoResponse, UserInfoViewState> {
    override fun convert(response: UserInfoResponse): UserInfoViewState {
        return UserInfoViewState.Idle(userInfoResponse = response)
    }
}
