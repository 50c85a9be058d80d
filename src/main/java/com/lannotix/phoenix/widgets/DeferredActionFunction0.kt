/*
 * Defers one of three calls until invoked, keeping its three captured values typed as Any and
 * casting them back only inside invoke. A sig that does not match the stored value types is
 * therefore not caught at construction; it fails later, when invoke runs, with ClassCastException.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import kotlin.jvm.internal.Ref

/**
 * Zero-argument callback holding three captured values; [sig] selects
 * the target they are passed to.
 */
class DeferredActionFunction0 private constructor(
    private val sig: Int,
    private val state: Any,
    private val action: Any,
    private val context: Any?
) : Function0<Any?> {

    /**
     * Callers must pass sig 0 or 1 here, because any other value routes to toggleExpandedState,
     * which casts the stored state to Ref.IntRef.
     */
    constructor(
        state: Function<*>,
        action: OrderCardData,
        context: Any?,
        sig: Int
    ) : this(sig, state, action, context)

    // Always dispatches to the expand toggle.
    constructor(
        cardExpanded: Ref.IntRef,
        isExpanded: MutableState<*>,
        animateDuration: MutableState<*>
    ) : this(
        2,
        cardExpanded,
        animateDuration,
        isExpanded
    )

    /**
     * In the else branch, context and action are swapped back, so toggleExpandedState receives
     * cardExpanded, isExpanded and animateDuration in the order the secondary constructor took
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (sig) {
        0 -> onMoreMenuClicked(
            state as Function1<Any?, Unit>,
            action as OrderCardData,
            context as MutableState<Any?>
        )
        1 -> invokeActionCallback(
            state as Function2<Any?, Any?, Unit>,
            action as OrderCardData,
            context as Action
        )
        else -> toggleExpandedState(
            state as Ref.IntRef,
            context as MutableState<Any?>,
            action as MutableState<Any?>
        )
    }
}
