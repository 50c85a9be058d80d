/*
 * Holds a Settings instance obtained once from Settings.get() for internal use.
 */
package com.lannotix.payment.client

import io.quateza.kmp.core.Settings

internal val settings: Settings = Settings.get()
