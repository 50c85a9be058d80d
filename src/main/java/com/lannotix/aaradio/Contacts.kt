/*
 * Holds nine optional contact strings, all mutable and defaulting to null; @Keep and
 * @JsonClass(generateAdapter = true) tie it to ContactsJsonAdapter, which reads and writes every
 * field.
 */
package com.lannotix.aaradio

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Contacts(var country: String? = null,
                    var zipCode: String? = null,
                    var website: String? = null,
                    var city: String? = null,
                    var street: String? = null,
                    var fullAddress: String? = null,
                    var tel: String? = null,
                    var state: String? = null,
                    var email: String? = null) {
}
