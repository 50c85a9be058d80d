package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class PageCallback(
    private val stateHolder: Any?,
    private val runId: Int,
) : (Any?) -> Unit {
    /**
     * runId 0 needs a MutableState and an Offset; any other runId needs a Ref.ObjectRef and a
     * List, otherwise the casts throw.
     */
    override fun invoke(value: Any?) {
        when (runId) {
            0 -> onStoriesOffsetChange(
                stateHolder as MutableState<*>,
                value as Offset,
            )
            else -> onItemsUpdated(
                stateHolder as Ref.ObjectRef<*>,
                value as List<*>,
            )
        }
    }
}

// The stories page keeps the last tap offset in its state.
@Suppress("UNCHECKED_CAST")
internal fun onStoriesOffsetChange(offsetState: MutableState<*>, offset: Offset) {
    (offsetState as MutableState<Offset>).value = offset
}

// The page's item list is replaced by the updated one.
@Suppress("UNCHECKED_CAST")
internal fun onItemsUpdated(itemsRef: Ref.ObjectRef<*>, items: List<*>) {
    (itemsRef as Ref.ObjectRef<List<*>>).element = items
}
