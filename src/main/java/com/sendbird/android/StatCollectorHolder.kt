/*
 * Process-wide holder for one StatCollector; reading before assignment throws.
 */
package com.sendbird.android

internal object StatCollectorHolder {
    lateinit var statCollector: StatCollector
}
