/*
 * Holds five immutable strings; every constructor parameter is required and none has a default.
 */
package com.lannotix.sso.models

data class DeleteSocialAccountSheetStrings(
    val header: String,
    val primaryText: String,
    val google: String,
    val facebook: String,
    val apple: String
)
