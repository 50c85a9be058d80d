package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    email,
    sms,
    push;
    companion object {
        /**
         * Never throws: null or an unknown name like "fax" gives null, while "SMS" gives sms.
         */
        fun from(str: String?): Type? {
            if (str == null) return null
            // Constants are lower case, so the input is normalized to lower case before lookup
            return runCatching { valueOf(str.lowercase()) }.getOrNull()
        }
    }
}
