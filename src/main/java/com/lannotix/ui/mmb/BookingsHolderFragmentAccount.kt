/*
 * Reuses the holder screen, but takes the back-button choice from the fromAccount navigation
 * argument.
 */
package com.lannotix.ui.mmb

import androidx.navigation.fragment.navArgs

class BookingsHolderFragmentAccount : BookingsHolderFragment() {
    private val accountArgs by navArgs<BookingsHolderFragmentAccountArgs>()

    override val isFromAccount: Boolean
        get() = accountArgs.fromAccount

}
