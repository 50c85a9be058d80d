package com.tallevel.litecore.models.api

data class UserStatusRequestModel(
    val phoneNum: String,
    val otpToken: String,
    val deviceId: String
)
