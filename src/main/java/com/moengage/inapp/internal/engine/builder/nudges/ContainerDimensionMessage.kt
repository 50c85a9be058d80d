package com.moengage.inapp.internal.engine.builder.nudges

/**
 * Message to log the dimension currently applied to the container view.
 */
internal class ContainerDimensionMessage(
    private val builder: ResizeableNudgeBuilder,
    private val currentWidth: Int,
    private val currentHeight: Int,
) : Function0<String> {
    /**
     * Built only when invoke() is called. Reports the pixel size applied to the container for the
     * current animation frame.
     */
    override fun invoke(): String {
        return "${builder.logTag} updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight"
    }
}
