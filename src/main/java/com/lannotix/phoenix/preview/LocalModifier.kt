/*
 * Exposes a current Modifier that always resolves to the empty Modifier companion.
 */
package com.lannotix.phoenix.preview

import androidx.compose.ui.Modifier

object LocalModifier {

    private val EmptyModifier: Modifier.Companion = Modifier

    val current: Modifier
        get() = EmptyModifier
}
