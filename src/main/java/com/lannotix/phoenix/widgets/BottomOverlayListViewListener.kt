/*
 * Listener contract that adds bottom bar expansion state to step events.
 */
package com.lannotix.phoenix.widgets

interface BottomOverlayListViewListener : StepsViewListener {
    fun checkBottomBarState(isExpanded: Boolean)
}
