/*
 * Adds an Authorization bearer header with a faces token to outgoing OkHttp requests, except those
 * on a serviceToken path. The token comes from the repository for the current SSO user id and is
 * saved to preferences. The lookup runs inside runBlocking, so it blocks the OkHttp calling
 * thread.
 */
package com.lannotix.faces

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FacesHeaderInterceptor : Interceptor, KoinComponent {
    private val preferenceHelper: IPreferenceHelper by inject()
    private val facesRepository: FacesRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {


        val request = chain.request()

        // requests on a "serviceToken" path go out unchanged, without the Authorization header
        if (request.url.encodedPath.contains("serviceToken")) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()

        // runBlocking holds this thread until the token lookup finishes, because intercept must
        // return a Response synchronously.
        runBlocking {

            val token: String? = try {
                val userId = SsoManager.getUserId()

               facesRepository.getOrRefreshFacesToken(userId)
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
                // This leaves only the runBlocking block, so a failed lookup still sends the
                // request, just without an Authorization header.
                return@runBlocking
            }

            try {
                // A failure while saving the token is logged but does not stop the header from
                // being added below.
                token?.let { preferenceHelper.facesToken = it }
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
            }


            // A null token adds no header.
            token?.let {
                builder.addHeader("Authorization", "Bearer $token")
            }
        }
        return chain.proceed(builder.build())
    }
}
