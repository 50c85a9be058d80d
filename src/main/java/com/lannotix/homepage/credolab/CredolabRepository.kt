/*
 * Passes the auth header and upload body straight to CredolabService, which Koin injects lazily on
 * first use.
 */
package com.lannotix.homepage.credolab

import com.lannotix.homepage.model.CredolabUploadData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CredolabRepository : KoinComponent {
    private val service by inject<CredolabService>()

    suspend fun upload(auth: String, credolabUploadData: CredolabUploadData) =
        service.upload(auth, credolabUploadData)
}
