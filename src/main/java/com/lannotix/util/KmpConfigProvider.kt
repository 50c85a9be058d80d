package com.lannotix.util

import io.quateza.kmp.core.Config
import org.koin.java.KoinJavaComponent

/** Resolves the KMP [Config] from Koin. */
internal val KmpConfigProvider: () -> Config = {
    KoinJavaComponent.get(Config::class.java)
}
