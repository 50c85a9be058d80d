/*
 * Three playback states of a radio player; nothing else is declared.
 */
package com.lannotix.homepage.v3.model

enum class AARadioPlayerState {
    PLAYING,
    PAUSED,
    STOPPED
}
