/*
 * When invoked, decodes the held JSON string with the held adapter and stores the result in the
 * shared reference cell.
 */
package com.lannotix.sso

import com.squareup.moshi.JsonAdapter
import kotlin.jvm.internal.Ref

internal class SSOErrorMapperProcessException1(
    private val result: Ref.ObjectRef<Any?>,
    private val adapter: JsonAdapter<*>,
    private val json: String?
) : Function0<Unit> {
    override fun invoke() {
        result.element = adapter.fromJson(json)
    }
}
