package com.moengage.inapp.internal.engine.builder.nudges

import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Message to be log when the dimension for the container view has been updated.
 */
internal class UpdatedContainerDimensionMessage(
    private val builder: ResizeableNudgeBuilder,
    private val fraction: Float,
    private val displaySize: DisplaySize,
) : Function0<String> {
    /**
     * Built only when invoke() is called. Logged after the container's layout params for this
     * fraction have been applied.
     */
    override fun invoke(): String {
        return "${builder.logTag} updateContainerAnimatedDimension(): updated dimensions for fraction=$fraction and animating to displaySize: $displaySize"
    }
}
