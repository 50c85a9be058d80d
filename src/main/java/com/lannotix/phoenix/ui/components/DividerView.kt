package com.lannotix.phoenix.ui.components

class DividerView {
    enum class Orientation {
        Horizontal,
        Vertical
    }

    /**
     * A when expression over this enum must handle both Solid and Dashed.
     */
    enum class DividerStyle {
        Solid,
        Dashed
    }
}
