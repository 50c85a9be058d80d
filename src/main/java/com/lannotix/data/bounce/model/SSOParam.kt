/*
 * Holds the user's access and refresh tokens plus user and customer ids for the request's sso
 * field.
 */
package com.lannotix.data.bounce.model

data class SSOParam(
    val access_token: String,
    val refresh_token: String,
    val user_id: String,
    val customer_id: String
)
