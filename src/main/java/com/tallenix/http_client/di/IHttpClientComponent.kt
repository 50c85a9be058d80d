/*
 * Declares injection into APIClient, plus a global lateinit instance that must be assigned before
 * reading.
 */
package com.tallenix.http_client.di

import com.tallenix.http_client.APIClient

interface IHttpClientComponent {
    companion object {
        lateinit var instance: IHttpClientComponent
    }

    fun inject(client: APIClient)
}
