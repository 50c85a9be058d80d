package com.lannotix.chat.ava

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the AVA encryption requests: their bodies are JSON.
 */
class AVAEncryptedHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("Content-Type", "application/json").build())
}
