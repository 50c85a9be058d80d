/*
 * Holds one package-wide Settings value, obtained once from Settings.get() at initialization.
 */
package com.lannotix.chat.client

import io.quateza.kmp.core.Settings

public val settings: Settings = Settings.get()
