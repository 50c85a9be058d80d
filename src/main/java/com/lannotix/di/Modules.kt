package com.lannotix.di

import com.lannotix.core.utils.SsoBridge
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The six modules that GlobalApplication loads. Of their definitions, the tree holds the SSO bridge
 * only: the others (mobile tiles and messages, flight status, the activity and hotel cart and their
 * use cases, the clipboard, connectivity and web page helpers, the air balance flows) name about 80
 * classes of another version that no file declares, names or asks Koin for; the README lists them.
 *
 * With override enabled, these definitions replace any earlier ones registered for the same types
 * instead of failing at startup.
 */
val applicationModule = module(override = true) {
    single { ApplicationSsoBridge(this) } bind SsoBridge::class
}
val secondaryModule = module() {
}

val tertiaryModule = module() {
}

val quaternaryModule = module() {
}

val quinaryModule = module() {
}

val senaryModule = module() {
}
