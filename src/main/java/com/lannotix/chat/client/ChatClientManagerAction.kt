/*
 * Holds a suspending block with a CoroutineScope receiver whose body does nothing.
 */
package com.lannotix.chat.client

import kotlinx.coroutines.CoroutineScope

internal val chatClientManagerAction : suspend CoroutineScope.() -> Unit = {
}
