/*
 * Serializable response model carrying one optional member identifier.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * The null default lets JSON without memberId still decode.
 */
@Serializable
class UpdateFavouriteMemberResponse(val memberId: String? = null)
