/*
 * Nullable, mutable visibility flags for contact screens, each false by default, changed in place
 * by callers.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class ContactModel(
    var contactPermissionVisible: Boolean? = false,
    var contactListVisible: Boolean? = false,
    var recentContactListVisible: Boolean? = false,
    var showRequestContact: Boolean? = false,
    var refreshBtnVisible: Boolean? = false
)
