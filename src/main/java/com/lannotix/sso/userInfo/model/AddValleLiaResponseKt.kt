/*
 * Maps an AddFavouriteMemberResponse to AddValleLiaResponse by copying its id unchanged.
 */
@file:JvmName("AddValleLiaResponseKt")

package com.lannotix.sso.userInfo.model

import com.lannotix.sso.models.AddFavouriteMemberResponse

fun AddFavouriteMemberResponse.toAddValleLiaResponse(): AddValleLiaResponse =
    AddValleLiaResponse(id = id)
