/*
 * Moshi-parsed response holding the favourite members list, a state and a search message, each
 * null when absent.
 */
package com.lannotix.sso.account.valleLia

import androidx.annotation.Keep

import com.lannotix.sso.account.models.State
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ValleLiaData(
    val favoriteMembers: List<ValleLia>? = null,
    val state: State? = null,
    val bigMemberSearchMessage: String? = null
    )
