/*
 * Callback for a tap on a single step item in a StepsView.
 */
package com.lannotix.phoenix.widgets

interface StepsViewListener {
    fun onItemClicked(item: StepView.Model)
}
