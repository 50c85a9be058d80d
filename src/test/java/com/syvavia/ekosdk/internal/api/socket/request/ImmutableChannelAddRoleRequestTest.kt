package com.syvavia.ekosdk.internal.api.socket.request

import org.junit.Assert.assertEquals
import org.junit.Test

/** A role request made by the no-argument constructor, as a deserializer makes it, can be compared, hashed and filled in. */
class ImmutableChannelAddRoleRequestTest {

    @Test
    fun anUnsetRequestComparesHashesAndTakesAChannel() {
        val unset = ImmutableChannelAddRoleRequest()
        assertEquals(ImmutableChannelAddRoleRequest(), unset)
        assertEquals(ImmutableChannelAddRoleRequest().hashCode(), unset.hashCode())
        assertEquals("channel-1", unset.withChannelId("channel-1").channelId)
    }
}
