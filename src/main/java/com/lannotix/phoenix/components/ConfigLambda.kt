/*
 * Packs four unrelated callbacks behind one Function1, chosen by kind: building a SwitchView from
 * a Context, filling request headers for the check-in service, configuring an OkHttp engine, and
 * handling a checked change. The secondary constructors fix kind to 1 and 2. The primary
 * constructor supplies 0 or any other value for the remaining two, and each branch reads first,
 * second and flag differently.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.compose.runtime.MutableState
import app.setup.AppConfigBlock
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.append
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class ConfigLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val flag: Boolean,
) : Function1<Any, Any> {
    constructor(checkInApiServiceImpl: CheckInApiServiceImpl, authorization: String?, isConfirmation: Boolean) : this(checkInApiServiceImpl, 1, authorization, isConfirmation)
    constructor(list: List<*>?, loggingEnabled: Boolean, httpLoggingInterceptor: HttpLoggingInterceptor) : this(list, 2, httpLoggingInterceptor, loggingEnabled)
    override fun invoke(p1: Any): Any {
        return when (kind) {
            // flag becomes the initial checked state. first and second must be a checked-change
            // listener and a click listener, or the casts fail.
            0 -> SwitchView(p1 as Context).apply {
                isChecked = flag
                setOnCheckedChangeListener(first as CompoundButton.OnCheckedChangeListener)
                setOnClickListener(second as View.OnClickListener)
            }
            1 -> {
                val apiService = first as CheckInApiServiceImpl
                val headersBuilder = p1 as HeadersBuilder
                headersBuilder.append(
                    HttpHeaders.ContentType,
                    ContentType.Application.Json,
                )
                // The optional headers are appended only when present, so a null hash or token
                // leaves that header out instead of sending an empty value. flag chooses
                // CONFIRMATION over GUEST for the page header.
                val hash = apiService.checkInUrlChannelHas
                if (hash != null) {
                    headersBuilder.append("channel_hash", hash)
                }
                val authToken = second as String?
                if (authToken != null) {
                    headersBuilder.append(HttpHeaders.Authorization, authToken)
                }
                headersBuilder.append("exclude_domain", "false")
                headersBuilder.append("page", if (flag) "CONFIRMATION" else "GUEST")
                Unit
            }
            2 -> {
                val list = first as List<*>?
                val builder = p1 as OkHttpConfig
                // Entries that are not an Interceptor are skipped. Interceptors are added in list
                // order, and the logging interceptor, when enabled, is added after them.
                if (list != null) {
                    val iterator = list.iterator()
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next is Interceptor) {
                                builder.addInterceptor(next)
                            }
                        }
                    }
                }
                if (flag) {
                    builder.addInterceptor(second as HttpLoggingInterceptor)
                }
                // Further engine settings come from AppConfigBlock(19), applied after all
                // interceptors have been added.
                builder.config { AppConfigBlock(19)(this) }
                Unit
            }
            else -> {
                val checked = p1 as Boolean
                // When flag is true the change is ignored: the state keeps its value and the
                // callback is not called. Otherwise the state is updated before the callback runs.
                if (!flag) {
                    (second as MutableState<Boolean>).value = checked
                    (first as Function1<Boolean, Any?>).invoke(checked)
                }
                Unit
            }
        }
    }
}
