/*
 * Long-press handler for the debug fragment that picks one of two fragment actions by variant and
 * runs it in GlobalScope.
 */
package com.lannotix.fragment

import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DebugLongClickListener(
    private val fragment: DebugFragment,
    private val variant: Int
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Variant 0 runs initButtonClick9 and any other value runs initButtonClick11; both
        // branches consume the event by returning true.
        when (variant) {
            0 -> {
                GlobalScope.launch {
                    fragment.initButtonClick9()
                }
                return true
            }
            else -> {
                GlobalScope.launch {
                    fragment.initButtonClick11()
                }
                return true
            }
        }
    }
}
