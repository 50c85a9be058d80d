package com.lannotix.aaradio.mediacontrols

/**
 * The states of the radio stream's metadata in MusicSource: made, being built, ready, or failed.
 * Listeners waiting in MusicSource.whenReady are told once it is ready or failed.
 */
enum class MusicSourceState {
    CREATED,
    INITIALIZING,
    INITIALIZED,
    ERROR
}
