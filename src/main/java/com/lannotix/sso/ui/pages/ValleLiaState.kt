package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.FavouriteMemberResponse
import com.lannotix.sso.models.SsoErrors

/**
 * Every field has a default, so ValleLiaState() is the starting state.
 */
data class ValleLiaState(
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val favouriteMemberResponse: FavouriteMemberResponse? = null,
    val bigMemberSearchMessage: String? = null
)
