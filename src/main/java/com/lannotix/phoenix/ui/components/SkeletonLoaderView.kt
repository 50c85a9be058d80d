package com.lannotix.phoenix.ui.components

/**
 * Has no constructor parameters or members, so instances carry no state.
 */
class SkeletonLoaderView
