/*
 * Serializable response whose member list decodes as null when the field is absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
class FavouriteMemberResponse (val favoriteMembers: Array<FavouriteMember>? = null)
