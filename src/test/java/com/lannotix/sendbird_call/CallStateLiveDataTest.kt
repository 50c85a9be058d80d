/*
 * Checks that a call still in the accepting state reports no timer to show.
 */
package com.lannotix.sendbird_call

import org.junit.Assert.assertFalse
import org.junit.Test

class CallStateLiveDataTest {

    @Test
    fun ringingIncomingCallShowsNoTimer() {
        assertFalse(CallStateLiveData(callState = CallStates.STATE_ACCEPTING).shouldShowTimer())
    }
}
