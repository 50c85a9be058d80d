package com.syvavia.ekosdk.internal.api.socket.request

import org.junit.Assert.assertEquals
import org.junit.Test

/** A remove-users request made by the no-argument constructor, as a deserializer makes it, can be compared, hashed and filled in. */
class ImmutableChannelRemoveUsersRequestTest {

    @Test
    fun anUnsetRequestComparesHashesAndTakesAChannel() {
        val unset = ImmutableChannelRemoveUsersRequest()
        assertEquals(ImmutableChannelRemoveUsersRequest(), unset)
        assertEquals(ImmutableChannelRemoveUsersRequest().hashCode(), unset.hashCode())
        assertEquals("channel-1", unset.withChannelId("channel-1").channelId)
    }
}
