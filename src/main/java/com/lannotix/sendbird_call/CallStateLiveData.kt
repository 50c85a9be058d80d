/*
 * Derives call-screen display choices and strings from a call's speaker, mute and state values.
 * Every visibility and status method goes through stateCode, which turns the optional CallStates
 * value into one private int code. A null or unmapped state matches none of the incoming,
 * outgoing, status or timer cases.
 */
package com.lannotix.sendbird_call

import android.content.Context
import androidx.annotation.Keep

@Keep
data class CallStateLiveData(
    var isSpeakerSelected: Boolean? = false,
    var isMuteButtonSelected: Boolean? = false,
    var setTextForCallDuration: String? = null,
    var callState: CallStates? = null
) {

    fun setIsCallingText(context: Context): String {
        return context.getString(R.string.is_calling_you)
    }

    /**
     * A null flag counts as off, because only an exact true picks speaker_on.
     */
    fun setTextForLoudSpeaker(context: Context): String {
        return if (isSpeakerSelected == true) {
            context.getString(R.string.speaker_on)
        } else context.getString(R.string.speaker_off)
    }

    /**
     * A selected mute button shows the unmute string, the action that would undo it; null counts
     * as not selected.
     */
    fun setTextForMuteButton(context: Context): String {
        return if (isMuteButtonSelected == true) {
            context.getString(R.string.unmute)
        } else context.getString(R.string.mute)
    }

    /**
     * Returns null for incoming and unmapped states. Example: ordinal 2 maps to
     * CALL_STATE_ONGOING_MULTI and yields ongoing_call.
     */
    fun setTextForStatus(context: Context): String? {
        return when (stateCode()) {
            CALL_STATE_ONGOING_MULTI, CALL_STATE_ONGOING -> {
                context.getString(R.string.ongoing_call)
            }
            CALL_STATE_OUTGOING -> {
                context.getString(R.string.calling)
            }
            else -> null
        }
    }

    fun shouldShowInComingCallUI(): Boolean = stateCode() == CALL_STATE_INCOMING
    /**
     * Connected and dialling calls share this UI; an incoming call uses shouldShowInComingCallUI
     * instead.
     */
    fun shouldShowOutgoingUI(): Boolean {
        val code =  stateCode()
        return code == CALL_STATE_ONGOING ||
                code == CALL_STATE_ONGOING_MULTI ||
                code == CALL_STATE_OUTGOING
    }
    fun shouldShowIsCalling(): Boolean = stateCode() == CALL_STATE_INCOMING

    /**
     * Only connected calls show the timer; a ringing incoming call has not started, so it has none.
     */
    fun shouldShowTimer(): Boolean {
        val code = stateCode()
        return code == CALL_STATE_ONGOING || code == CALL_STATE_ONGOING_MULTI
    }

    // Maps the position of the state in CallStates to the display state code.
    private fun stateCode(): Int = when (callState?.ordinal) {
        null -> CALL_STATE_NONE
        // Matching on ordinal ties this mapping to the declaration order of CallStates, so
        // reordering its constants changes which UI each state gets.
        3 -> CALL_STATE_ONGOING
        2 -> CALL_STATE_ONGOING_MULTI
        0 -> CALL_STATE_INCOMING
        1 -> CALL_STATE_OUTGOING
        else -> CALL_STATE_NONE
    }

    private companion object {
        const val CALL_STATE_NONE = -1
        const val CALL_STATE_ONGOING = 1
        const val CALL_STATE_ONGOING_MULTI = 2
        const val CALL_STATE_INCOMING = 3
        const val CALL_STATE_OUTGOING = 4
    }
}
