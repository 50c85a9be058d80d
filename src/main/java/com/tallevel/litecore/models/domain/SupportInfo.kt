/*
 * A support link and email, and the internal constructor means only this module can create one.
 */
package com.tallevel.litecore.models.domain

data class SupportInfo internal constructor(val link: String, val email: String)
