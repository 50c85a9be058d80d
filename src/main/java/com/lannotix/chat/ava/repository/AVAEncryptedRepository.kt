/*
 * Forwards a request to the injected service and returns its response; with no service given, the
 * call yields null and sends nothing.
 */
package com.lannotix.chat.ava.repository

import com.lannotix.chat.ava.AVAEncryptedAPIService
import com.lannotix.chat.ava.model.AVAEncryptedAPIRequest
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse

class AVAEncryptedRepository(
    val service: AVAEncryptedAPIService?
){
    suspend fun getAvaEncrypted(
        parameters: AVAEncryptedAPIRequest
    ) : AVAEncryptedAPIResponse? = service?.getCipheredText(parameters)
}
