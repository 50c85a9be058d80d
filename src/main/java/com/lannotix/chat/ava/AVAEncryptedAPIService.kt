/*
 * Declares one Retrofit POST that sends an AVAEncryptedAPIRequest as JSON and parses the ciphered
 * reply, with both sides nullable.
 */
package com.lannotix.chat.ava

import com.lannotix.chat.ava.model.AVAEncryptedAPIRequest
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AVAEncryptedAPIService {
    @POST("/EncyptData")
    suspend fun getCipheredText(@Body avaEncryptedAPIRequest: AVAEncryptedAPIRequest?): AVAEncryptedAPIResponse?
}
