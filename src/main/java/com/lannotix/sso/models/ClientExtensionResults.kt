/*
 * Serializable type with no properties, so its JSON form has no fields.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
class ClientExtensionResults()
