/*
 * Single-constant serializable enum with a lenient text parser.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
enum class Provider {
    fcm;

    companion object {
        @JvmStatic
        fun from(str: String?): Provider? = str?.let { try { valueOf(it.lowercase()) } catch (_: Throwable) { null } }
    }
}
