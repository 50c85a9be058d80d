/*
 * Plain holder of six strings for a member search page, with no serialization annotation.
 */
package com.lannotix.sso.models

data class BigMemberSearchPage(
    val bigMemberId: String,
    val bigMemberMsg: String,
    val email: String,
    val invalidEmail: String,
    val invalidEmailApiError: String,
    val search: String,
)
