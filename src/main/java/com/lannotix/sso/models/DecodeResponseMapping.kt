/*
 * Builds a DecodeResponse from a string map by looking up each field's key.
 */
@file:JvmName("DecodeResponseKt")

package com.lannotix.sso.models

/**
 * Missing keys become null fields, and keys with no matching field are ignored.
 */
fun Map<String, String>.toDecodeResponse(): DecodeResponse = DecodeResponse(
    iss = this["iss"],
    exp = this["exp"],
    iat = this["iat"],
    sub = this["sub"],
    clientId = this["clientId"],
    userId = this["userId"],
    type = this["type"],
    sessionId = this["sessionId"],
)
