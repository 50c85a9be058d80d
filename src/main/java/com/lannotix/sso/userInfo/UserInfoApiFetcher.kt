/*
 * Holds a UserInfoApiService in a public property and adds no behavior of its own.
 */
package com.lannotix.sso.userInfo

import com.lannotix.remote.sso.userInfo.UserInfoApiService

class UserInfoApiFetcher(val apiService: UserInfoApiService)
