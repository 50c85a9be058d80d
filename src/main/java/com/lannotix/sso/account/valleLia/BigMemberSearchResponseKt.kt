/*
 * Converts the models-package BigMemberSearchResponse into this package's class of the same name,
 * copying its four fields one to one.
 */
@file:JvmName("BigMemberSearchResponseKt")

package com.lannotix.sso.account.valleLia

import com.lannotix.sso.models.BigMemberSearchResponse as SSOBigMemberSearchResponse

fun SSOBigMemberSearchResponse.toBigMemberSearchResponse(): BigMemberSearchResponse = BigMemberSearchResponse(
	loyaltyId = loyaltyId,
	loyaltyTier = loyaltyTier,
	navitaireCustomerNumber = navitaireCustomerNumber,
	username = username
)
