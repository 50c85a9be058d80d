/*
 * Pairs an upload state with a ProfileFileUploadResponse, and both fields default to null.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep

@Keep
data class ProfileFileUploadData(
        var uploadState: State? = null,
        var profileFileUploadResponse: ProfileFileUploadResponse? = null
)
