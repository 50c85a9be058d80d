/*
 * Holds a member query, birth day and verification type, and passes them unchanged to the
 * repository's big-member search when invoked.
 */
package com.lannotix.sso.client

class SsoClientManagerSearchBigMember internal constructor(val manager: SsoClientManager, val memberQuery: String, val memberBirthDay: String, val verificationType: String){
    suspend operator fun invoke() = this.manager.repository.searchBigMember(memberQuery,memberBirthDay,verificationType)
}
