/*
 * Callback pair for a negative and a positive button click.
 */
package com.lannotix.phoenix.widgets

interface PositiveNegativeButtonListener {
    fun onNegativeClick()
    fun onPositiveClick()
}
