/*
 * Holds optional face profile fields as nullable mutable properties that default to null.
 */
package com.lannotix.remote.sso.userInfo.model

data class FaceProfile(
    var country: String? = null,
    var faceStatus: Int? = null,
    var docType: String? = null,
    var faceId: String? = null,
    var expiry: String? = null,
    var timestamp: Long? = null)
