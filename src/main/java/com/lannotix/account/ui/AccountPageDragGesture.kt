/*
 * Installs the account page's vertical drag handling. AccountPageDragChange handles moves and
 * AccountPageSnapClose handles release, and both share one Ref so they read and write the same
 * fraction.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

internal suspend fun PointerInputScope.accountPageDragGesture(
    ref: Ref.ObjectRef<MutableState<Float>>,
    callback: (Float) -> Unit
) {
    detectVerticalDragGestures(
        onDragEnd = AccountPageSnapClose(ref, callback),
        onVerticalDrag = AccountPageDragChange(ref, callback)
    )
}
