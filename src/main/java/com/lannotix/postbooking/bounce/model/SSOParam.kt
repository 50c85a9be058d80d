/*
 * Carries session tokens and user identifiers, and its property names serve directly as the JSON
 * keys.
 */
package com.lannotix.postbooking.bounce.model

import androidx.annotation.Keep

@Keep
data class SSOParam(val access_token: String, val refresh_token: String, val user_id: String,
                    val customer_id:String)
