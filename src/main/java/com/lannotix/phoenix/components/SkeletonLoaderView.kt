package com.lannotix.phoenix.components

/**
 * Skeleton loading placeholder.
 */
class SkeletonLoaderView {
    /**
     * Holds the component's name as a plain string constant.
     */
    companion object {
        val name = "SkeletonLoaderView"
    }
}
