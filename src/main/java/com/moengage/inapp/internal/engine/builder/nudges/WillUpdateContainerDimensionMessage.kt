package com.moengage.inapp.internal.engine.builder.nudges

import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Message to log before updating the dimension for the container view.
 */
internal class WillUpdateContainerDimensionMessage(
    private val builder: ResizeableNudgeBuilder,
    private val fraction: Float,
    private val displaySize: DisplaySize,
) : Function0<String> {
    /**
     * Passed where the logger takes a message function; the text is built only when invoke() is
     * called. Logged before a container resize step for the given fraction.
     */
    override fun invoke(): String {
        return "${builder.logTag} updateContainerAnimatedDimension(): will update the dimension for fraction=$fraction and animating to displaySize: $displaySize"
    }
}
