/*
 * A header name and value; the config's list feeds the header interceptor.
 */
package com.tallenix.http_client.config

data class APIHeader(val key: String, val value: String)
