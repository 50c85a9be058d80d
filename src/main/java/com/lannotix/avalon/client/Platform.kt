package com.lannotix.avalon.client

import io.quateza.kmp.core.Settings

/**
 * Single Settings instance for this module, created when the file's top-level properties are first
 * initialised.
 */
internal val settings = Settings.get()
