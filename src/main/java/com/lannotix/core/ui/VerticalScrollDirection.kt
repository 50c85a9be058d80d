package com.lannotix.core.ui

/** The way a list was last scrolled: UP, DOWN, or IDLE when it stands still. */
enum class VerticalScrollDirection { UP, DOWN, IDLE }
