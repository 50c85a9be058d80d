/*
 * Holds a record id and favourite-member data; invoking it asks the repository to update that
 * favourite member and returns the repository's result.
 */
package com.lannotix.sso.client

import com.lannotix.sso.models.FavouriteMember

class SsoClientManagerUpdateFavouriteMemberWithId internal constructor(
    val manager: SsoClientManager,
    val uuid: String,
    val favouriteMember: FavouriteMember
){
    suspend operator fun invoke() = this.manager.repository.updateFavouriteMemberWithId(uuid, favouriteMember)
}
