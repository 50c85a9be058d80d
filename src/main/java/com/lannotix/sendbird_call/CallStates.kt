package com.lannotix.sendbird_call

/**
 * The states of a voice call. CallStateLiveData maps the first four by position: ringing incoming,
 * outgoing, connected outgoing, connected incoming.
 */
enum class CallStates {
    STATE_ACCEPTING,
    STATE_OUTGOING,
    STATE_CONNECTED_OUTGOING,
    STATE_CONNECTED_INCOMING,
    STATE_ENDING,
    STATE_ENDED
}
