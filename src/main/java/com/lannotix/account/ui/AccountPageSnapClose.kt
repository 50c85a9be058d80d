/*
 * When a drag ends, a fraction above 0.5 snaps to 1 and is reported; at 0.5 or below, nothing
 * changes.
 */
package com.lannotix.account.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class AccountPageSnapClose(
    private val ref: Ref.ObjectRef<MutableState<Float>>,
    private val callback: (Float) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (ref.element.value > 0.5f) {
            ref.element.value = 1f; callback(1f)
        }
    }
}
