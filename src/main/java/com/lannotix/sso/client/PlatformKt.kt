/*
 * Holds the package-wide Settings instance, obtained once from Settings.get().
 */
package com.lannotix.sso.client

import io.quateza.kmp.core.Settings

internal val settings: Settings = Settings.get()
