/*
 * Status values for terms requests and responses, matched by exact constant name.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models

enum class AcceptanceStatus {
    UNKNOWN,
    ACCEPTED,
    REJECTED
}
