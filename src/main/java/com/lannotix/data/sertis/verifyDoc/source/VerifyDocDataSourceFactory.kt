/*
 * Holds a RemoteDataStore parameterised with VerifyDocResponse and VerifyDocRequest, and exposes
 * it as its only property.
 */
package com.lannotix.data.sertis.verifyDoc.source

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocRequest
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocResponse

class VerifyDocDataSourceFactory(
    val remoteDataStore: RemoteDataStore<VerifyDocResponse,VerifyDocRequest>
)
