/*
 * One shared Settings for the client package, obtained once from Settings.get().
 */
package com.lannotix.cnh.client

import io.quateza.kmp.core.Settings

val settings: Settings = Settings.get()
