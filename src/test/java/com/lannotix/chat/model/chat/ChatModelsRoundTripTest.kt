package com.lannotix.chat.model.chat

import android.app.Application
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GetGroupChannelDtoJsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatModelsRoundTripTest {

    @Test
    fun aGroupChannelDtoWithMissingKeysTakesItsDefaults() {
        val dto = GetGroupChannelDtoJsonAdapter(Moshi.Builder().build()).fromJson("""{"userId":"u1","limit":20}""")
        assertEquals(GetGroupChannelDto(userId = "u1", limit = 20), dto)
    }
}
