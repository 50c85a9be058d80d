/*
 * Routes six different event callbacks through one function type. The primary constructor takes a
 * kind and two untyped operands, and invoke casts the operands and the event back to what that
 * kind's handler expects. A kind that does not match the stored operands shows up as a
 * ClassCastException when invoke runs, not at construction.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusState

import com.lannotix.phoenix.ui.AnalyticsContext

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

// Shared one-argument callback; kind selects which handler receives the event.
class ViewActionFunction(
    private val kind: Int,
    private val operand1: Any?,
    private val operand2: Any?
) : (Any?) -> Any? {

    /**
     * Builds kind 2, with its arguments in the opposite order to the fields: the state is given
     * first but stored as operand2.
     */
    constructor(operand2: MutableState<*>, operand1: String) : this(2, operand1, operand2)

    /**
     * Any kind other than 0 to 4 goes to onTextClick, which expects an Int event.
     */
    override fun invoke(event: Any?): Any? = when (kind) {
        0 -> iconViewPreviewGrid(
            operand1 as SnapshotStateList<*>,
            operand2 as MutableState<*>,
            event as LazyGridScope
        )
        1 -> bottomSheetValueChange(operand1 as IconView.Model, operand2 as Function2<*, *, *>, event as SheetValue)
        2 -> toggleCheckboxSelection(operand2 as MutableState<*>, operand1 as String, event as Boolean)
        3 -> bringIntoViewOnFocus(operand1 as CoroutineScope, operand2 as BringIntoViewRequester, event as FocusState)
        4 -> trackFieldFocus(operand1 as AnalyticsContext, operand2 as String, event as FocusState)
        else -> onTextClick(operand1 as Ref.ObjectRef<*>, operand2 as Function2<*, *, *>, event as Int)
    }
}
