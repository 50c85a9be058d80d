/*
 * Declares an otherwise empty class whose only member is a nested State enum with exactly two
 * values, ENABLE and DISABLE.
 */
package com.lannotix.phoenix.components

class InputStepperView {
    enum class State {
        ENABLE, DISABLE
    }
}
