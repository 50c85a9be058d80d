package com.lannotix.phoenix.widgets

/**
 * Top-level constant, readable across the package without any view instance.
 */
const val DEFAULT_AVATAR_SIZE = .06f
