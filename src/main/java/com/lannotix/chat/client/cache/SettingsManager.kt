/*
 * Accepts a Settings instance at construction and declares no members.
 */
package com.lannotix.chat.client.cache

import io.quateza.kmp.core.Settings

class SettingsManager(settings: Settings) {
}
