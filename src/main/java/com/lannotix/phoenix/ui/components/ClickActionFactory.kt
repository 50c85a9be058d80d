/*
 * Wraps a tab click as a no-argument callback. When invoked, it passes the same four captured
 * values to one of three tab handlers, chosen by operand1.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import kotlin.jvm.internal.Ref

/**
 * operand5 is a Ref.IntRef, so the chosen handler gets a mutable integer cell it shares with
 * whoever else holds that reference. Any operand1 other than 0 or 1 goes to the scrollable-tab
 * handler.
 */
class ClickActionFactory(
    private val operand5: Ref.IntRef,
    private val operand3: Int,
    private val operand4: (String, TabsView.Model.ItemData) -> Unit,
    private val operand2: TabsView.Model,
    private val operand1: Int
) : () -> Unit {
    // operand1 selects which tab click handler runs
    override fun invoke(): Unit = when (this.operand1) {
        0 -> tabsViewSelectorSelection(this.operand5, this.operand3, this.operand4, this.operand2)
        1 -> tabsViewTabClick(this.operand5, this.operand3, this.operand4, this.operand2)
        else -> tabsViewScrollableTabClick(this.operand5, this.operand3, this.operand4, this.operand2)
    }

}
