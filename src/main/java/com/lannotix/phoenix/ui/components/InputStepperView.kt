package com.lannotix.phoenix.ui.components

/**
 * State is nested, so callers name it as InputStepperView.State.
 */
class InputStepperView {

    enum class State {
        ENABLE,
        DISABLE
    }
}
