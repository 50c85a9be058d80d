/*
 * Callbacks for a yes answer and for a no answer.
 */
package com.lannotix.util

interface DialogInteraction {
    fun onYesClick()

    fun onNoClick()
}
